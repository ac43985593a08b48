/*
 * Carries job and company identifiers as a Parcelable so they can be passed between Android
 * components.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

import android.os.Parcel
import android.os.Parcelable

data class KQBundleDto(
    val company: String,
    val title: String,
    val id: String,
    val invitationId: String = "",
    val companyId: String
) : Parcelable {

    /**
     * Strings are written in constructor order, and createFromParcel reads them back positionally,
     * so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(invitationId)
        parcel.writeString(companyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KQBundleDto> {
        /**
         * Every read is non-null asserted, so a parcel holding fewer or null strings throws
         * instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): KQBundleDto {
            return KQBundleDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KQBundleDto?> {
            return arrayOfNulls(size)
        }
    }
}
