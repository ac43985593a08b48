/*
 * Holds the text, colors, focus-area geometry and shape for one showcase step, and turns it into a
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order and with the same types. Parcel values carry no field names, so any mismatch between
 * the two silently shifts every later value.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

class ShowcaseModel(
    val title: String? = null,
    val description: String? = null,
    val ctaText: String? = null,
    val craText: String? = null,

    val colorBackground: Int = 0,
    val alphaBackground: Int = 0,
    val colorFocusArea: Int = 0,

    val cxFocusArea: Float = 0F,
    val cyFocusArea: Float = 0F,
    val radiusFocusArea: Float = 0F,

    val rect: Rect? = null,
    val type: ShowcaseType = ShowcaseType.CIRCLE,
    val gradientFocusEnabled: Boolean = false
) : Parcelable {

    // Selection state is not written to the parcel
    var isBtnPreviousSelected: Boolean = false
    var isBtnNextSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(ctaText)
        dest.writeString(craText)
        dest.writeInt(colorBackground)
        dest.writeInt(alphaBackground)
        dest.writeInt(colorFocusArea)
        dest.writeFloat(cxFocusArea)
        dest.writeFloat(cyFocusArea)
        dest.writeFloat(radiusFocusArea)
        dest.writeParcelable(rect, flags)
        // The shape is stored by enum name and read back with valueOf, so a name that matches no
        // ShowcaseType constant makes reading fail.
        dest.writeString(type.name)
        // The Boolean is written as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (gradientFocusEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShowcaseModel> {
        override fun createFromParcel(parcel: Parcel): ShowcaseModel {
            // The reads mirror writeToParcel one field at a time. For example, swapping the
            // cxFocusArea and cyFocusArea reads would compile but swap the coordinates.
            return ShowcaseModel(
                title = parcel.readString(),
                description = parcel.readString(),
                ctaText = parcel.readString(),
                craText = parcel.readString(),
                colorBackground = parcel.readInt(),
                alphaBackground = parcel.readInt(),
                colorFocusArea = parcel.readInt(),
                cxFocusArea = parcel.readFloat(),
                cyFocusArea = parcel.readFloat(),
                radiusFocusArea = parcel.readFloat(),
                rect = parcel.readParcelable(ShowcaseModel::class.java.classLoader),
                type = ShowcaseType.valueOf(parcel.readString()!!),
                gradientFocusEnabled = parcel.readInt() != 0
            )
        }

        /**
         * Returns an empty array of the requested size for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int): Array<ShowcaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
