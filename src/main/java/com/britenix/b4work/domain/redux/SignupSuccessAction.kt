/*
 * Action that carries an AuthUserForm as userForm, with equality and copy generated by the data
 * class.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AuthUserForm

data class SignupSuccessAction(val userForm: AuthUserForm) : Action()
