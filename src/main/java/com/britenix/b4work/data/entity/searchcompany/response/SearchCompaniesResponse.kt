/*
 * Holds the companies returned by a company search; the raw list is nullable, so companies turns a
 * null into an empty list.
 */
package com.britenix.b4work.data.entity.searchcompany.response

import com.google.gson.annotations.SerializedName
import com.britenix.b4work.data.entity.company.response.CompanyResponse

data class SearchCompaniesResponse(
    @SerializedName("companies") val _companies: List<CompanyResponse>? = emptyList()
) {
    val companies get() = _companies.orEmpty()
}
