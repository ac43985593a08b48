/*
 * Action wrapping one ProfileDto; as a data class, its equality compares that dto.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.profile.dto.ProfileDto

data class UpdatePersonalDataAction(val dto: ProfileDto) : Action()
