/*
 * Gson writes each of the three string properties under a JSON key of the same name, so renaming a
 * property leaves its key unchanged.
 */
package com.britenix.b4work.data.entity.nps.request

import com.google.gson.annotations.SerializedName

data class SolutionRequest(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("responseType")
    val responseType: String,
    @SerializedName("value")
    val value: String
)
