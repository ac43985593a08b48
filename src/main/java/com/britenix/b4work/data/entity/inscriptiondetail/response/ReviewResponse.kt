/*
 * Carries a review count and its date as a Long from JSON, both zero when the keys are missing.
 */
package com.britenix.b4work.data.entity.inscriptiondetail.response

import com.google.gson.annotations.SerializedName

data class ReviewResponse(

    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("date")
    val date: Long = 0L
)
