/*
 * Pairs a company id with its display name and makes the pair Parcelable, writing the id before
 * the name and reading them back in that order.
 */
package com.britenix.b4work.domain.model.company

import android.os.Parcel
import android.os.Parcelable

data class CompanyDataModel (
    val companyId: String,
    val companyName: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyId)
        parcel.writeString(companyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDataModel> {
        override fun createFromParcel(parcel: Parcel): CompanyDataModel {
            // A null string from the parcel throws through !!, so only parcels shaped like
            // writeToParcel's output can be read.
            return CompanyDataModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompanyDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
