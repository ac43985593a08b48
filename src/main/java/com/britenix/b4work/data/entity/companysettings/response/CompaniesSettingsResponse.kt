/*
 * Wraps the JSON companies array, and the companies getter turns a null array into an empty list
 * so callers skip null checks.
 */
package com.britenix.b4work.data.entity.companysettings.response

import com.google.gson.annotations.SerializedName
import com.britenix.b4work.data.entity.company.response.CompanyResponse

data class CompaniesSettingsResponse(
    @SerializedName("companies")
    val _companies: List<CompanyResponse>? = listOf()
) {

    val companies: List<CompanyResponse>
        get() = _companies ?: listOf()
}
