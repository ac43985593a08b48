/*
 * Bundles a text, an integer weight, one RgpdCheckBox and a list of RgpdLink values, and flattens
 * them into a Parcel. Nested objects are written and read inline through their own writeToParcel
 * and CREATOR, so the field order here must stay in step with theirs.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class RgpdContent(
    val text: String,
    val weight: Int,
    val checkbox: RgpdCheckBox,
    val links: List<RgpdLink>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        RgpdCheckBox.CREATOR.createFromParcel(parcel),
        mutableListOf<RgpdLink>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(RgpdLink.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(weight)
        // Written inline with no marker, so the constructor must read it at exactly this position.
        checkbox.writeToParcel(parcel, flags)
        parcel.writeInt(links.size)
        for (link in links) {
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RgpdContent> = object : Parcelable.Creator<RgpdContent> {
            override fun createFromParcel(parcel: Parcel): RgpdContent {
                return RgpdContent(parcel)
            }

            override fun newArray(size: Int): Array<RgpdContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
