/*
 * Carries an address whose two numeric ids may be absent, and parcels it by putting a 0 or 1 flag
 * before each nullable Int, followed by the three nullable strings.
 */
package com.britenix.b4work.domain.dto.common

import android.os.Parcel
import android.os.Parcelable

data class AddressDto (
            var countryId: Int?,
            var provinceId: Int?,
            var city: String?,
            var postalCode: String?,
            var address: String?,
        ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone stands for null, and a 1 flag is followed by the value, so countryId =
        // null and provinceId = 7 write 0, 1, 7.
        if(countryId==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(countryId!!)
        }

        if(provinceId==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(provinceId!!)
        }

        dest.writeString(city)
        dest.writeString(postalCode)
        dest.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressDto> {
            override fun createFromParcel(source: Parcel): AddressDto {
                // Kotlin evaluates arguments left to right, so each flag read comes just before
                // its value read; reordering the fields here or in writeToParcel would shift every
                // later read.
                return AddressDto(
                    if(source.readInt() == 0) null else source.readInt(),
                    if(source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressDto?> {
                return  arrayOfNulls(size)
            }

        }
    }
}
