/*
 * Carries three integer company settings parsed from JSON by Gson, each starting at 1 when its key
 * is absent.
 */
package com.britenix.b4work.data.entity.company.response

import com.google.gson.annotations.SerializedName

data class CompanySettingsResponse(
    @SerializedName("alerts")
    val alerts: Int = 1,
    @SerializedName("noFeedBack")
    val noFeedback: Int = 1,
    @SerializedName("selectorWeight")
    val selectorWeight: Int = 1
)
