/*
 * Parcelable pair of a company name and a job title, both nullable. writeToParcel and
 * createFromParcel use the same order, with the company first, so the two must stay aligned.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class LastInscriptionDto(
        val companyName: String?,
        val jobTitle: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(jobTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastInscriptionDto> {
            override fun createFromParcel(parcel: Parcel): LastInscriptionDto {
                // Kotlin evaluates arguments left to right, so the first string read becomes
                // companyName and the second becomes jobTitle.
                return LastInscriptionDto(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LastInscriptionDto?> {
                return arrayOfNulls(size)
            }
        }
    }

}
