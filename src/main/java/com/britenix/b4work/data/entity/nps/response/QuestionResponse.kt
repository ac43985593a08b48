/*
 * Holds one question's answer as Gson reads it from JSON, and exposes its id, response type and
 * value as non-null strings.
 */
package com.britenix.b4work.data.entity.nps.response

import com.google.gson.annotations.SerializedName

data class QuestionResponse(
    @SerializedName("fulfillCondition")
    val fulfillCondition: Boolean? = null,
    @SerializedName("id")
    private val _id: String? = "",
    @SerializedName("responseType")
    private val _responseType: String? = "",
    @SerializedName("value")
    private val _value: String? = "",
) {
    val id: String
        get() = _id.orEmpty()     // ← nunca devuelve null

    val responseType: String
        get() = _responseType.orEmpty()

    val value: String
        get() = _value.orEmpty()
}
