/*
 * Holds three on/off company settings and parcels them as three ints, 1 for true and 0 for false,
 * in declaration order.
 */
package com.britenix.b4work.domain.model.company

import android.os.Parcel
import android.os.Parcelable

data class CompanySettingsModel(
    val enableAlerts: Boolean,
    val noFeedback: Boolean,
    val selectorWeight: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableAlerts) 1 else 0)
        parcel.writeInt(if (noFeedback) 1 else 0)
        parcel.writeInt(if (selectorWeight) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanySettingsModel> {
        /**
         * Each read maps 0 to false and any other int to true, in the order enableAlerts,
         * noFeedback, selectorWeight, so reordering only one side silently swaps flags.
         */
        override fun createFromParcel(parcel: Parcel): CompanySettingsModel {
            return CompanySettingsModel(
                if (parcel.readInt() == 0) false else true,
                if (parcel.readInt() == 0) false else true,
                if (parcel.readInt() == 0) false else true,
            )
        }

        override fun newArray(size: Int): Array<CompanySettingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
