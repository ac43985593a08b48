/*
 * Maps every AvatarAction to the next AvatarState: each request sets Loading, and its follow-up
 * ends in Empty, Content, Error or Success; other actions return the state passed in.
 */
package com.britenix.b4work.domain.profile.redux.avatar

import org.rekotlin.Action

fun avatarReducer(action: Action, state: AvatarState): AvatarState {
    var currentState = state
    when (action) {
        is AvatarAction.Get -> {
            currentState = AvatarState.Loading
        }
        is AvatarAction.GetError -> {
            // A failed read shows as Empty, while upload and delete failures show as Error.
            currentState = AvatarState.Empty
        }
        is AvatarAction.GetSuccess -> {
            // A blank url, e.g. "  ", is treated as no avatar.
            currentState = if (action.dto.url.isBlank()) {
                AvatarState.Empty
            } else {
                AvatarState.Content(action.dto)
            }
        }

        is AvatarAction.Upload -> {
            currentState = AvatarState.Loading
        }
        is AvatarAction.UploadError -> {
            currentState = AvatarState.Error
        }
        is AvatarAction.UploadSuccess -> {
            currentState = AvatarState.Success
        }

        is AvatarAction.Delete -> {
            currentState = AvatarState.Loading
        }
        is AvatarAction.DeleteSuccess -> {
            currentState = AvatarState.Success
        }
        is AvatarAction.DeleteError -> {
            currentState = AvatarState.Error
        }
    }
    return currentState
}
