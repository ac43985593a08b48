/*
 * Reports whether a profile is complete and which of its fields are still empty.
 */
package com.britenix.b4work.data.entity.profile.response

import com.google.gson.annotations.SerializedName

data class ProfileStatusResponse(
    @SerializedName("complete")
    val complete: Boolean = false,
    @SerializedName("emptyFields")
    val _emptyFields: List<String>? = emptyList(),
) {
    /**
     * A null list from the JSON reads as an empty list.
     */
    val emptyFields: List<String>
        get() = _emptyFields.orEmpty()
}
