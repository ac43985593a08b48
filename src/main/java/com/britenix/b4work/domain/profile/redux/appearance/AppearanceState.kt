package com.britenix.b4work.domain.profile.redux.appearance

import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto

/**
 * Error follows Update only, Success follows Update and Delete. Get ends in Empty or Content.
 */
sealed class AppearanceState {
    object Loading: AppearanceState()
    object Empty: AppearanceState()
    data class Content(val dto: AppearanceDto): AppearanceState()
    object Error: AppearanceState()
    object Success: AppearanceState()
}
