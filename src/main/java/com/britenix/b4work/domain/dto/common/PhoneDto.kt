/*
 * Holds a phone prefix, number and comments, and parcels them as a 0 or 1 flag for the prefix,
 * then the prefix value if present, then the two nullable strings.
 */
package com.britenix.b4work.domain.dto.common

import android.os.Parcel
import android.os.Parcelable

data class PhoneDto (
            var prefix: Int?,
            var number: String?,
            var comments: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With prefix 5 this writes 1, 5; with no prefix it writes only 0, so the reader reads a
        // value only after seeing a 1.
        if(prefix==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(prefix!!)
        }
        dest.writeString(number)
        dest.writeString(comments)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneDto> {
            override fun createFromParcel(source: Parcel): PhoneDto {
                return PhoneDto(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PhoneDto?> {
                return  arrayOfNulls(size)
            }

        }
    }
}
