/*
 * Carries an inscription count and a status id from JSON, each defaulting to zero when absent.
 */
package com.britenix.b4work.data.entity.inscriptiondetail.response

import com.google.gson.annotations.SerializedName

data class JobInscriptionResponse(
    @SerializedName("inscriptions") val inscriptions: Int = 0,
    @SerializedName("statusId") val statusId: Int = 0
)
