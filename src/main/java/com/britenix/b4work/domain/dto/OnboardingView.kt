/*
 * Holds a title, a subtitle and an Int named drawable, and parcels them in that order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class OnboardingView(
    val title: String,
    val subtitle: String,
    val drawable: Int
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(drawable)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingView> {
        override fun createFromParcel(parcel: Parcel): OnboardingView = OnboardingView(parcel)

        override fun newArray(size: Int): Array<OnboardingView?> = arrayOfNulls(size)
    }
}
