/*
 * Reads the company id and name from JSON into nullable fields, and the getters substitute an
 * empty string for null.
 */
package com.britenix.b4work.data.entity.company.response

import com.google.gson.annotations.SerializedName

data class CompanyDataResponse(
    @SerializedName("companyId") val _companyId: String? = "",
    @SerializedName("companyName") val _companyName: String? = ""
) {
    val companyId: String get() = _companyId ?: ""
    val companyName: String get() = _companyName ?: ""
}
