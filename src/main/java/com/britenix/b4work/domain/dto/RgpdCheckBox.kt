/*
 * Holds two flags for a checkbox and lets Android pass them between components in a Parcel.
 * writeToParcel stores each flag as an int, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class RgpdCheckBox(
    val visibility: Boolean,
    val required: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads as true, and visibility must be read before required to match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (visibility) 1 else 0)
        parcel.writeInt(if (required) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RgpdCheckBox> = object : Parcelable.Creator<RgpdCheckBox> {
            override fun createFromParcel(parcel: Parcel): RgpdCheckBox {
                return RgpdCheckBox(parcel)
            }

            override fun newArray(size: Int): Array<RgpdCheckBox?> {
                return arrayOfNulls(size)
            }
        }
    }
}
