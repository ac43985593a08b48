/*
 * Requests to read, set and clear an appearance colour, each paired with error and success
 * follow-ups that appearanceReducer turns into AppearanceState.
 */
package com.britenix.b4work.domain.profile.redux.appearance

import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto

import org.rekotlin.Action

sealed class AppearanceAction : Action {
    object Get : AppearanceAction()
    data class GetError(val error: AppearanceError) : AppearanceAction()
    data class GetSuccess(val dto: AppearanceDto) : AppearanceAction()

    /**
     * The reducer never reads hexColor; it only switches to Loading.
     */
    data class Update(val hexColor: String) : AppearanceAction()
    object UpdateError : AppearanceAction()
    object UpdateSuccess : AppearanceAction()

    object Delete : AppearanceAction()
    object DeleteError : AppearanceAction()
    object DeleteSuccess : AppearanceAction()
}
