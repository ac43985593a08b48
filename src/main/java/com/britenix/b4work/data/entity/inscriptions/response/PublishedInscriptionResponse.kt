/*
 * Holds a Gson-mapped payload with a count of inactive inscriptions and an inscription list, which
 * is read through a null-safe accessor.
 */
package com.britenix.b4work.data.entity.inscriptions.response

import com.google.gson.annotations.SerializedName
import com.britenix.b4work.domain.dto.InscriptionEntity

data class PublishedInscriptionResponse(
    @SerializedName("inactive_inscriptions")
    val inactiveInscriptions :Int = 0,

    @SerializedName("inscriptions")
    val _inscriptions: List<InscriptionEntity>? = listOf()
){
    /**
     * When the JSON holds an explicit null list, this returns a new empty list.
     */
    val inscriptions: List<InscriptionEntity>
        get() = _inscriptions ?: listOf()
}
