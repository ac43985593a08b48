/*
 * Action that carries the AuthUserForm for a signup, with data-class equality comparing that form.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AuthUserForm

data class SignupOrganicUserAction(val user: AuthUserForm) : Action()
