/*
 * Holds one language entry, made of an id plus type and level codes, and makes it Parcelable so it
 * can be passed in Android Bundles or Intents.
 */
package com.britenix.b4work.domain.profile.language

import android.os.Parcel
import android.os.Parcelable

data class LanguageDto(
    val id: String = "",
    val typeId: Int = 0,
    val levelId: Int = 0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then typeId, then levelId; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(typeId)
        parcel.writeInt(levelId)
    }

    companion object CREATOR : Parcelable.Creator<LanguageDto> {
        override fun createFromParcel(parcel: Parcel): LanguageDto {
            return LanguageDto(
                id = parcel.readString()!!,
                typeId = parcel.readInt(),
                levelId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LanguageDto?> {
            return arrayOfNulls(size)
        }
    }
}
