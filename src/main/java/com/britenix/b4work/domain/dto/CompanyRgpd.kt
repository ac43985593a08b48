/*
 * Carries a company's localized RGPD consent content and moves it between Android components as a
 * Parcelable. writeToParcel writes the locale, then a count, then each RgpdContent, and CREATOR
 * reads them back in that same order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

import com.britenix.b4work.domain.rgpd.RgpdModel

data class CompanyRgpd(
        val localeId: String,
        val content: List<RgpdContent>) : LocalizedElement(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyRgpd> {
            // Reads must mirror writeToParcel exactly. A size of zero yields an empty content
            // list.
            override fun createFromParcel(parcel: Parcel): CompanyRgpd {
                val localeId = parcel.readString()
                val size = parcel.readInt()
                val content = ArrayList<RgpdContent>(size)
                repeat(size) {
                    content.add(RgpdContent.CREATOR.createFromParcel(parcel))
                }
                return CompanyRgpd(localeId!!, content)
            }

            override fun newArray(size: Int): Array<CompanyRgpd?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses only the first content entry and its first link. Content must be non-empty and that
     * link an RgpdLink, or indexing or the cast throws.
     */
    fun toModel(): RgpdModel {
        return RgpdModel(
                content[0].text,
                (content[0].links[0] as RgpdLink).url,
                (content[0].links[0] as RgpdLink).label,
                (content[0].links[0] as RgpdLink).token,
                content[0].checkbox.visibility,
                content[0].checkbox.required
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localeId)
        parcel.writeInt(content.size)
        content.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
