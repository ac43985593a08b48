/*
 * Action pairing a loaded ProfileDto with its ProfileStatusModel, so both arrive in a single
 * dispatch.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.model.ProfileStatusModel

data class ProfileLoadedAction(
    val dto: ProfileDto,
    val profileStatus: ProfileStatusModel
) : Action()
