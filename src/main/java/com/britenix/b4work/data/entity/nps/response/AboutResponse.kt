/*
 * Gson-mapped record of company, job and inscription identifiers and names, plus a numeric
 * statusId that defaults to 0. Each string is stored in a nullable backing field. A matching
 * getter exposes it and turns null into an empty string, so an explicit JSON null never reaches
 * callers through these getters.
 */
package com.britenix.b4work.data.entity.nps.response

import com.google.gson.annotations.SerializedName

data class AboutResponse(
    @SerializedName("aboutType")
    private val _aboutType: String? = "",

    @SerializedName("companyId")
    private val _companyId: String? = "",

    @SerializedName("companyName")
    private val _companyName: String? = "",

    @SerializedName("inscriptionDate")
    val _inscriptionDate: String? = "",

    @SerializedName("inscriptionId")
    private val _inscriptionId: String? = "",

    @SerializedName("jobId")
    private val _jobId: String? = "",

    @SerializedName("jobTitle")
    private val _jobTitle: String? = "",

    @SerializedName("statusId")
    val statusId: Int = 0,
){
    val aboutType: String
        get() = _aboutType ?: ""
    val companyId: String
        get() = _companyId ?: ""
    val companyName: String
        get() = _companyName ?: ""
    /**
     * Unlike the other backing fields, _inscriptionDate is public, so callers can still read its
     * raw null value beside this fallback.
     */
    val inscriptionDate: String
        get() = _inscriptionDate ?: ""
    val inscriptionId: String
        get() = _inscriptionId ?: ""
    val jobId: String
        get() = _jobId ?: ""
    val jobTitle: String
        get() = _jobTitle ?: ""
}
