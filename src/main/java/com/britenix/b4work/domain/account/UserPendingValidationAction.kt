/*
 * Action carrying an AuthUserForm, shaped like SocialAuthAction but a distinct type for dispatch.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.redux.Action

data class UserPendingValidationAction(val userForm: AuthUserForm) : Action()
