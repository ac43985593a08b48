/*
 * Gson maps the JSON fields into nullable backing properties. The public getters turn any null
 * into an empty string, so they never return null, even when the JSON sends an explicit null.
 */
package com.britenix.b4work.data.entity.company.response

import com.google.gson.annotations.SerializedName

data class CompanyBrandingResponse(
    @SerializedName("alternativeColor") val _alternativeColor: String? = "",
    @SerializedName("baseColor") val _baseColor: String? = "",
    @SerializedName("largeLogoUrl") val _largeLogoUrl: String? = "",
    @SerializedName("mediumLogoUrl") val _mediumLogoUrl: String? = "",
    @SerializedName("smallLogoUrl") val _smallLogoUrl: String? = ""
) {
    val alternativeColor: String get() = _alternativeColor ?: ""
    val baseColor: String get() = _baseColor ?: ""
    val largeLogoUrl: String get() = _largeLogoUrl ?: ""
    val mediumLogoUrl: String get() = _mediumLogoUrl ?: ""
    val smallLogoUrl: String get() = _smallLogoUrl ?: ""
}
