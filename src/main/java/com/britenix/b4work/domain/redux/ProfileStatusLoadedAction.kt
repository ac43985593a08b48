/*
 * Action carrying only a ProfileStatusModel, without the ProfileDto that ProfileLoadedAction also
 * holds.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.profile.model.ProfileStatusModel

data class ProfileStatusLoadedAction(val profileStatus: ProfileStatusModel) : Action()
