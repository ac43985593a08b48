/*
 * Gson-mapped survey model with a title, description, condition and questions list, kept in
 * private nullable fields and read through getters.
 */
package com.britenix.b4work.data.entity.nps.response

import com.google.gson.annotations.SerializedName

data class ModelResponse(
    @SerializedName("condition")
    private val _condition: String? = "",

    @SerializedName("description")
    private val _description: String? = "",

    @SerializedName("questions")
    private val _questions: List<QuestionResponse>? = listOf(),

    @SerializedName("title")
    private val _title: String? = "",
) {
    /**
     * Unlike the sibling getters, condition passes null through unchanged, so callers must handle
     * a null value.
     */
    val condition: String?
        get() = _condition
    val description: String
        get() = _description ?: ""
    val questions: List<QuestionResponse>
        get() = _questions ?: listOf()
    val title: String
        get() = _title ?: ""
}
