/*
 * Pairs a status id with its Long status date, read from the JSON keys, with both defaulting to
 * zero.
 */
package com.britenix.b4work.data.entity.inscriptiondetail.response

import com.google.gson.annotations.SerializedName

data class StatusDataResponse(

    @SerializedName("statusDate")
    val statusDate: Long = 0L,

    @SerializedName("statusId")
    val statusId: Int = 0
)
