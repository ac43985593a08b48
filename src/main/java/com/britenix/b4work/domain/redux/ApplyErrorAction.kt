/*
 * Error action wrapping a throwable; a plain class, so instances compare by reference.
 */
package com.britenix.b4work.domain.redux

class ApplyErrorAction(override val error: Throwable) : ErrorAction(error)
