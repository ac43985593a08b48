/*
 * Carries a url, a label and a token and writes them to a Parcel as three strings in that order,
 * which the Parcel constructor reads back through CREATOR.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class RgpdLink(
    val url: String,
    val label: String,
    val token: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(label)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RgpdLink> = object : Parcelable.Creator<RgpdLink> {
            override fun createFromParcel(parcel: Parcel): RgpdLink {
                return RgpdLink(parcel)
            }

            override fun newArray(size: Int): Array<RgpdLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
