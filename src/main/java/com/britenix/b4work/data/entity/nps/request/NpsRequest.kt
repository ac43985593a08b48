/*
 * Request body whose Kotlin property solutions is written to JSON under the key responses.
 */
package com.britenix.b4work.data.entity.nps.request

import com.google.gson.annotations.SerializedName

data class NpsRequest(
    @SerializedName("npsId")
    val npsId: String,
    @SerializedName("npsRequestId")
    val npsRequestId: String,
    @SerializedName("responses")
    val solutions:List<SolutionRequest>
)
