/*
 * Holds one company info entry of four strings and makes it Parcelable by hand.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class CompanyInfoModule(
    val description: String,
    val htmlContent: String,
    val iconUrl: String,
    val title: String
) : Parcelable {

    /**
     * Writes the four strings in declaration order, and createFromParcel must read them back in
     * this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(htmlContent)
        parcel.writeString(iconUrl)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyInfoModule> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoModule {
            // Each read asserts non-null, so a null string in the parcel throws
            // NullPointerException.
            return CompanyInfoModule(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<CompanyInfoModule?> {
            return arrayOfNulls(size)
        }
    }
}
