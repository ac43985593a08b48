/*
 * Describes a person with an optional name, birth date, nationality, id type and id number, and
 * parcels them in a fixed order: two strings, three flag-prefixed numbers, then a string.
 */
package com.britenix.b4work.domain.dto.common

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty-string defaults apply only when callers omit name or surname; createFromParcel passes
 * on whatever readString returns, null included.
 */
data class PersonDto (
            var name: String? = "",
            var surname: String? = "",
            var birthDate: Long?,
            var nationalityId: Int?,
            var idType: Int?,
            var idNumber: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(surname)

        // birthDate is a Long, so its flag int is followed by writeLong; the reader must pair it
        // with readLong or every later field would be misread.
        if(birthDate==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(birthDate!!)
        }

        if(nationalityId==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(nationalityId!!)
        }

        if(idType==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(idType!!)
        }

        dest.writeString(idNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonDto> = object : Parcelable.Creator<PersonDto> {
            override fun createFromParcel(source: Parcel): PersonDto {
                return PersonDto(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PersonDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
