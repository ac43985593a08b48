/*
 * States avatarReducer produces: Loading during requests, Empty or Content after reads, Error or
 * Success after upload or delete.
 */
package com.britenix.b4work.domain.profile.redux.avatar

import com.britenix.b4work.domain.profile.dto.avatar.AvatarDto

sealed class AvatarState {
    object Loading: AvatarState()
    object Empty: AvatarState()
    data class Content(val dto: AvatarDto): AvatarState()
    object Error: AvatarState()
    object Success: AvatarState()
}
