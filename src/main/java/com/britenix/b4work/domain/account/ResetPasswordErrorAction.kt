/*
 * ErrorAction subclass that stores its Throwable and also hands it up to the ErrorAction
 * constructor.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.ErrorAction

data class ResetPasswordErrorAction(override val error: Throwable): ErrorAction(error)
