/*
 * Redux action holding a single email string; a data class gives it value-based equality and copy.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

data class SendEmailVerificationAction(val email: String): Action()
