/*
 * Error action wrapping a throwable; a plain class, so equality is by reference.
 */
package com.britenix.b4work.domain.redux

class CVDeleteError(override val error: Throwable) : ErrorAction(error)
