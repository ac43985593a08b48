/*
 * Error action whose Throwable overrides the parent's error property and is passed up as its
 * constructor argument.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.ErrorAction

data class SendEmailVerificationErrorAction(override val error: Throwable): ErrorAction(error)
