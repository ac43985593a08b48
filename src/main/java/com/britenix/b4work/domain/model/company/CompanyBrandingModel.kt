/*
 * Carries a company's three logo URLs and two colour strings and flattens them into an Android
 * Parcel. writeToParcel writes the five strings in declaration order and CREATOR reads them back
 * in that same order, so both sides must change together.
 */
package com.britenix.b4work.domain.model.company

import android.os.Parcel
import android.os.Parcelable

data class CompanyBrandingModel(
    val smallLogoUrl: String,
    val mediumLogoUrl: String,
    val largeLogoUrl: String,
    val baseColor: String,
    val alternativeColor: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallLogoUrl)
        parcel.writeString(mediumLogoUrl)
        parcel.writeString(largeLogoUrl)
        parcel.writeString(baseColor)
        parcel.writeString(alternativeColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyBrandingModel> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string or too few
         * values throws here instead of building a model.
         */
        override fun createFromParcel(parcel: Parcel): CompanyBrandingModel {
            return CompanyBrandingModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompanyBrandingModel?> {
            return arrayOfNulls(size)
        }
    }
}
