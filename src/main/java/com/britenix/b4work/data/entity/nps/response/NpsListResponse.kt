/*
 * Wraps the npsRequest array, which reads back as an empty list when the JSON value is null.
 */
package com.britenix.b4work.data.entity.nps.response

import com.google.gson.annotations.SerializedName

data class NpsListResponse(
    @SerializedName("npsRequest")
    private val _npsDataItems: List<DataResponse>? = listOf()
) {
    val npsDataItems: List<DataResponse>
        get() = _npsDataItems ?: listOf()
}
