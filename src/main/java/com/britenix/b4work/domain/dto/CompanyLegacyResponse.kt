/*
 * Bundles a company's branding and data models with candidate-specific activity and view flags;
 * removable defaults to true when omitted.
 */
package com.britenix.b4work.domain.dto

import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.model.company.CompanyDataModel

data class CompanyLegacyResponse(
        val candidateActiveInscriptions: Int,
        val branding: CompanyBrandingModel,
        val data: CompanyDataModel,
        val candidateChannelViewed: Boolean,
        val removable: Boolean = true
)
