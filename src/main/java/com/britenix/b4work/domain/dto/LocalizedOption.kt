/*
 * Parcelable pairing of an option id with its label, written and read as two strings in the same
 * order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class LocalizedOption(
        val optionId: String,
        val label: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalizedOption> {
            override fun createFromParcel(parcel: Parcel): LocalizedOption {
                // The argument order matches writeToParcel: the first string read is optionId and
                // the second is label.
                return LocalizedOption(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LocalizedOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
