/*
 * Requests to read, upload and delete an avatar, each followed by an error or success action that
 * avatarReducer maps to AvatarState.
 */
package com.britenix.b4work.domain.profile.redux.avatar

import com.britenix.b4work.domain.profile.dto.avatar.AvatarDto

import java.io.File

import org.rekotlin.Action

sealed class AvatarAction : Action {
    object Get : AvatarAction()
    data class GetError(val error: AvatarError) : AvatarAction()
    data class GetSuccess(val dto: AvatarDto) : AvatarAction()

    /**
     * The reducer ignores file and only moves to Loading.
     */
    data class Upload(val file: File) : AvatarAction()
    object UploadError : AvatarAction()
    object UploadSuccess : AvatarAction()

    object Delete : AvatarAction()
    object DeleteError : AvatarAction()
    object DeleteSuccess : AvatarAction()
}
