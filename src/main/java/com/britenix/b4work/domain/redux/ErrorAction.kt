/*
 * Open base Action holding a Throwable, whose property subclasses may override.
 */
package com.britenix.b4work.domain.redux

open class ErrorAction (open val error: Throwable) : Action()
