/*
 * Holds sign-in form data and makes it Parcelable by writing its five fields in a fixed order that
 * CREATOR reads back in the same order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class AuthUserForm(
    val email: String,
    val password: String,
    val auth: AuthMode = AuthMode.NATIVE,
    val localeId: String,
    val versionCode: Int = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        // The mode travels as its enum name, and valueOf throws on read if the name is unknown.
        parcel.writeString(auth.name)
        parcel.writeString(localeId)
        parcel.writeInt(versionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthUserForm> {
        override fun createFromParcel(parcel: Parcel): AuthUserForm {
            // Reads must follow the write order, and each !! throws if a string comes back null.
            return AuthUserForm(
                parcel.readString()!!,
                parcel.readString()!!,
                AuthMode.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AuthUserForm?> {
            return arrayOfNulls(size)
        }
    }

}
