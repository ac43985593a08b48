/*
 * ErrorAction subclass whose error property overrides the parent's and is also passed to the
 * ErrorAction constructor.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.ErrorAction

data class CheckEmailErrorAction(override val error: Throwable): ErrorAction(error)
