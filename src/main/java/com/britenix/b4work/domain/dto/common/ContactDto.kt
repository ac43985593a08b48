/*
 * Holds an email, an optional phone and an optional web string, and parcels them with the phone
 * nested inline behind a presence flag.
 */
package com.britenix.b4work.domain.dto.common

import android.os.Parcel
import android.os.Parcelable

data class ContactDto(
            var email: String,
            var phone: PhoneDto?,
            var web: String?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)

        // Flag 0 means there is no phone; flag 1 is followed by PhoneDto's own fields, which its
        // CREATOR reads back from the same position.
        if(phone==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            phone?.writeToParcel(dest,flags)
        }
        dest.writeString(web)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactDto> {
            override fun createFromParcel(source: Parcel): ContactDto {
                return ContactDto(
                    source.readString()!!,
                    if (source.readInt() == 0) null else PhoneDto.CREATOR.createFromParcel(source),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ContactDto?> {
                return  arrayOfNulls(size)
            }

        }
    }
}
