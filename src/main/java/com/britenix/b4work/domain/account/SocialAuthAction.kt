/*
 * Redux action wrapping an AuthUserForm; its equality follows the form's own equals.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.redux.Action

data class SocialAuthAction(val userForm: AuthUserForm) : Action()
