/*
 * Bundles a company's identity, branding and settings with a mutable selection flag. Parcelling
 * lets each part write itself in turn and then the flag as an int, and createFromParcel reads the
 * parts with their own creators in that same sequence. getCompanyUngruped flattens identity,
 * branding and the flag into one CompanyUngruped, leaving settings out.
 */
package com.britenix.b4work.domain.model.company

import android.os.Parcel
import android.os.Parcelable
import com.britenix.b4work.domain.model.CompanyUngruped

data class CompanyModel (
    val data: CompanyDataModel,
    val branding: CompanyBrandingModel,
    val settings: CompanySettingsModel,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Only the exact id "b4work" counts, compared case-sensitively.
     */
    fun isDefaultCompany(): Boolean = data.companyId == "b4work"

    fun getCompanyUngruped(): CompanyUngruped = CompanyUngruped(
        companyId = data.companyId,
        companyName = data.companyName,
        smallLogoUrl = branding.smallLogoUrl,
        mediumLogoUrl = branding.mediumLogoUrl,
        largeLogoUrl = branding.largeLogoUrl,
        baseColor = branding.baseColor,
        alternativeColor = branding.alternativeColor,
        selected = selected
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        branding.writeToParcel(parcel, flags)
        settings.writeToParcel(parcel, flags)
        // Since selected is a constructor var, it also takes part in equals and hashCode, and any
        // nonzero int reads back as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompanyModel> {
        override fun createFromParcel(parcel: Parcel): CompanyModel = CompanyModel(
            CompanyDataModel.createFromParcel(parcel),
            CompanyBrandingModel.createFromParcel(parcel),
            CompanySettingsModel.createFromParcel(parcel),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<CompanyModel?> = arrayOfNulls(size)
    }

}
