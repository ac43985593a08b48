/*
 * Error action that wraps a Throwable and passes it to ErrorAction; when none is given, a new
 * Error with no message is used.
 */
package com.britenix.b4work.domain.redux

class SendNpsResultError(override val error: Throwable = Error()) :
    ErrorAction(error)
