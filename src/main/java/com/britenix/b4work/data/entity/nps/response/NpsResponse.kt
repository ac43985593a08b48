/*
 * Top-level NPS payload combining an id, request data, model, about section and a version that
 * defaults to 1. Each part is read through a getter that substitutes an empty string or a default
 * object when its field is null.
 */
package com.britenix.b4work.data.entity.nps.response

import com.google.gson.annotations.SerializedName

data class NpsResponse(
    @SerializedName("npsId")
    private val _npsId: String? = "",

    @SerializedName("requestData")
    private val _requestData: DataResponse? = DataResponse(),

    @SerializedName("model")
    private val _model: ModelResponse? = ModelResponse(),

    @SerializedName("about")
    private val _about: AboutResponse? = AboutResponse(),

    @SerializedName("version")
    val version: Int = 1,
) {
    val npsId: String
        get() = _npsId ?: ""
    /**
     * The fallback builds a new DataResponse on every read, so repeated reads of a null field
     * return distinct objects.
     */
    val requestData: DataResponse
        get() = _requestData ?: DataResponse()
    val model: ModelResponse
        get() = _model ?: ModelResponse()
    val about: AboutResponse
        get() = _about ?: AboutResponse()
}
