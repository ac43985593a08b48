/*
 * Converts the profile status response into the domain model, mapping complete to isComplete and
 * passing emptyFields through unchanged.
 */
package com.britenix.b4work.data.mapper

import com.britenix.b4work.data.entity.profile.response.ProfileStatusResponse
import com.britenix.b4work.domain.profile.model.ProfileStatusModel

fun ProfileStatusResponse.toModel(): ProfileStatusModel {
    return ProfileStatusModel(
        isComplete = this.complete,
        emptyFields = this.emptyFields
    )
}
