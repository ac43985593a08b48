/*
 * Reduces profile actions into a new ProfileState. Logout and account deletion reset the state to
 * empty, and each of the three success actions replaces one field through copy while keeping the
 * others.
 */
package com.britenix.b4work.domain.profile.redux

import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.GetProfileFullSuccess
import com.britenix.b4work.domain.redux.GetProfileStatusProgressSuccess
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.ProfileLoadedAction
import org.rekotlin.Action

fun profileReducer(action: Action, state: ProfileState): ProfileState {
    var state = state

    // The when has no else branch, so any other action returns the incoming state instance
    // unchanged.
    when (action) {
        is LogoutAction -> {
            state = ProfileState()
        }
        is DeleteAccountAction -> {
            state = ProfileState()
        }
        is ProfileLoadedAction -> {
            state = state.copy(profile = action.dto)
        }
        is GetProfileStatusProgressSuccess -> {
            state = state.copy(progress = action.dto)
        }
        is GetProfileFullSuccess -> {
            state = state.copy(profileFull = action.model)
        }
    }
    return state
}
