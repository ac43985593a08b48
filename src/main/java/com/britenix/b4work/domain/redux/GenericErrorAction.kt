/*
 * ErrorAction subclass that overrides error and passes that same Throwable to the base.
 */
package com.britenix.b4work.domain.redux

class GenericErrorAction(override val error: Throwable) : ErrorAction(error)
