/*
 * Turns the flat CompanyUngruped record into the nested CompanyModel: identity goes into data,
 * logos and colours into branding, and the selected flag is kept.
 */
@file:JvmName("CompanyUngrupedKt")

package com.britenix.b4work.domain.model

import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.model.company.CompanyDataModel
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.domain.model.company.CompanySettingsModel

/**
 * Converts CompanyUngruped to CompanyModel
 */
fun CompanyUngruped.toModel(): CompanyModel {
    // Settings do not come from the source, so all three flags are always false;
    // activeInscriptions, viewed, publishedJobs, isAllCompanies and removable are not carried
    // over.
    return CompanyModel(
        data = CompanyDataModel(
            companyId = this.companyId,
            companyName = this.companyName
        ),
        branding = CompanyBrandingModel(
            smallLogoUrl = this.smallLogoUrl,
            mediumLogoUrl = this.mediumLogoUrl,
            largeLogoUrl = this.largeLogoUrl,
            baseColor = this.baseColor,
            alternativeColor = this.alternativeColor
        ),
        settings = CompanySettingsModel(
            enableAlerts = false,
            noFeedback = false,
            selectorWeight = false,
        ),
        selected = this.selected
    )
}
