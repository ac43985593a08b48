/*
 * Gson fills the private nullable fields from JSON, and the public getters expose them as non-null
 * strings, turning a null into an empty string.
 */
package com.britenix.b4work.data.entity.nps.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and an absent key keeps its empty
 * default; an explicit JSON null still sets the field to null.
 */
data class DataResponse(
    @SerializedName("npsRequestId")
    private val _npsRequestId: String? = "",

    @SerializedName("about")
    private val _about: String? = "",

    @SerializedName("aboutId")
    private val _aboutId: String? = "",

    @SerializedName("type")
    private val _type: String? = "",

    @SerializedName("companyId")
    private val _companyId: String? = "",

    @SerializedName("title")
    private val _title: String? = "",

    @SerializedName("description")
    private val _description: String? = "",
) {
    /**
     * Each getter maps a null field to "", e.g. {"title": null} gives title == "".
     */
    val npsRequestId: String
        get() = _npsRequestId ?: ""
    val about: String
        get() = _about ?: ""
    val aboutId: String
        get() = _aboutId ?: ""
    val type: String
        get() = _type ?: ""
    val companyId: String
        get() = _companyId ?: ""
    val title: String
        get() = _title ?: ""
    val description: String
        get() = _description ?: ""
}
