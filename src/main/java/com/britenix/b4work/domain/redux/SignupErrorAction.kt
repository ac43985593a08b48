/*
 * Error action whose error property overrides ErrorAction's and is also passed to its constructor.
 */
package com.britenix.b4work.domain.redux

data class SignupErrorAction(override val error: Throwable) : ErrorAction(error)
