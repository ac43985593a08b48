/*
 * Maps each appearance action to the next AppearanceState, starting from the state passed in;
 * unmatched actions, including Delete and DeleteError, return that state unchanged.
 */
package com.britenix.b4work.domain.profile.redux.appearance

import org.rekotlin.Action

fun appearanceReducer(action: Action, state: AppearanceState): AppearanceState {
    var currentState = state
    when (action) {
        is AppearanceAction.Get -> {
            currentState = AppearanceState.Loading
        }
        is AppearanceAction.GetError -> {
            // A failed read shows as Empty, not Error, so Error stays tied to updates.
            currentState = AppearanceState.Empty
        }
        is AppearanceAction.GetSuccess -> {
            // A blank colour, e.g. "" or "  ", counts as no appearance set.
            currentState = if (action.dto.color.isBlank()) {
                AppearanceState.Empty
            } else {
                AppearanceState.Content(action.dto)
            }
        }

        is AppearanceAction.Update -> {
            currentState = AppearanceState.Loading
        }
        is AppearanceAction.UpdateError -> {
            currentState = AppearanceState.Error
        }
        is AppearanceAction.UpdateSuccess, is AppearanceAction.DeleteSuccess -> {
            currentState = AppearanceState.Success
        }
    }
    return currentState
}
