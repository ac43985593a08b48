/*
 * Redux action carrying only an email string; as a data class it compares by value.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

data class ResetPasswordAction(val email: String): Action()
