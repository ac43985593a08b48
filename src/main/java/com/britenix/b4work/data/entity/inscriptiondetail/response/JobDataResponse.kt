/*
 * Holds one job record read from JSON by Gson, with each field bound to its JSON key by
 * @SerializedName. Numeric, boolean and timestamp fields are public and default to zero or false.
 * Text fields are stored as nullable private properties and read through public getters that turn
 * null into an empty string.
 */
package com.britenix.b4work.data.entity.inscriptiondetail.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and keys
 * missing from the JSON keep these defaults.
 */
data class JobDataResponse(

    @SerializedName("areaId")
    val areaId: Int = 0,

    @SerializedName("city")
    private val _city: String? = "",

    @SerializedName("companyId")
    private val _companyId: String? = "",

    @SerializedName("companyName")
    private val _companyName: String? = "",

    @SerializedName("contractId")
    val contractId: Int = 0,

    @SerializedName("countryId")
    val countryId: Int = 0,

    @SerializedName("description")
    private val _description: String? = "",

    @SerializedName("hasQuestions")
    val hasQuestions: Boolean = false,

    @SerializedName("id")
    private val _id: String? = "",

    @SerializedName("localeId")
    private val _localeId: String? = "",

    @SerializedName("mediaResourceUrl")
    private val _mediaResourceUrl: String? = "",

    @SerializedName("numQuestions")
    val numQuestions: Int = 0,

    @SerializedName("provinceId")
    val provinceId: Int = 0,

    @SerializedName("requirements")
    private val _requirements: String? = "",

    @SerializedName("salaryCurrencyId")
    val salaryCurrencyId: Int = 0,

    @SerializedName("salaryId")
    val salaryId: Int = 0,

    @SerializedName("salaryMaxId")
    val salaryMaxId: Int = 0,

    @SerializedName("salaryMinId")
    val salaryMinId: Int = 0,

    @SerializedName("sectorId")
    val sectorId: Int = 0,

    @SerializedName("statusDate")
    val statusDate: Long = 0L,

    @SerializedName("statusId")
    val statusId: Int = 0,

    @SerializedName("title")
    private val _title: String? = "",

    @SerializedName("vacancies")
    val vacancies: Int = 0,

    @SerializedName("workdayId")
    val workdayId: Int = 0
) {
    // Gson sets fields reflectively, so an explicit JSON null can reach _id despite its default.
    // orEmpty maps that null to "", so {"id": null} gives id == "". The same holds for every
    // getter below.
    val id: String
        get() = _id.orEmpty()

    val localeId: String
        get() = _localeId.orEmpty()

    val title: String
        get() = _title.orEmpty()

    val description: String
        get() = _description.orEmpty()

    val requirements: String
        get() = _requirements.orEmpty()

    val city: String
        get() = _city.orEmpty()

    val companyId: String
        get() = _companyId.orEmpty()

    val companyName: String
        get() = _companyName.orEmpty()

    val mediaResourceUrl: String
        get() = _mediaResourceUrl.orEmpty()
}
