/*
 * Top-level company response: branding, data and settings default to empty instances, the channel
 * defaults to viewed, and active inscriptions default to zero.
 */
package com.britenix.b4work.data.entity.company.response

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("branding") val branding: CompanyBrandingResponse = CompanyBrandingResponse(),
    @SerializedName("data") val data: CompanyDataResponse = CompanyDataResponse(),
    @SerializedName("settings") val settings: CompanySettingsResponse = CompanySettingsResponse(),
    val candidateChannelViewed: Boolean = true,
    val candidateActiveInscriptions: Int = 0
)
