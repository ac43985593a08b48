package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.profile.dto.progress.ProgressDto

/**
 * Action to receive progress status profile data
 */
data class GetProfileStatusProgressSuccess(val dto: ProgressDto) : Action()
