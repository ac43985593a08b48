/*
 * Bundles an AuthUserForm, a ProcessType and an optional TrmInfo so they can travel in a Parcel.
 * writeToParcel writes the form, then the type name, then a presence flag, and the private
 * constructor reads them back in that same order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class OnboardingDto(
    val authUserForm: AuthUserForm,
    val processType: ProcessType,
    val trmInfo: TrmInfo?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        AuthUserForm.CREATOR.createFromParcel(parcel),
        ProcessType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) {
            null
        } else {
            TrmInfo.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        authUserForm.writeToParcel(parcel, flags)
        parcel.writeString(processType.name)
        if (trmInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trmInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingDto> {
            override fun createFromParcel(parcel: Parcel): OnboardingDto = OnboardingDto(parcel)
            override fun newArray(size: Int): Array<OnboardingDto?> = arrayOfNulls(size)
        }
    }
}
