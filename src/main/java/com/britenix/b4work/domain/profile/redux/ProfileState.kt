/*
 * Holds the profile slice of the app state.
 */
package com.britenix.b4work.domain.profile.redux

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.dto.progress.ProgressDto
import org.rekotlin.StateType

/**
 * Every field starts null, which is also the state after logout or deletion.
 */
data class ProfileState(
    val profile: ProfileDto? = null,
    val progress: ProgressDto? = null,
    val profileFull: ProfileFullViewModel? = null
) : StateType
