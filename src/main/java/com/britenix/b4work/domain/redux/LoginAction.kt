/*
 * Action that wraps a single AuthUserForm; as a data class, equality compares that form.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AuthUserForm

data class LoginAction(val user: AuthUserForm) : Action()
