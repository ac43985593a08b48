/*
 * Action carrying the Throwable from a failed full profile request.
 */
package com.britenix.b4work.domain.redux

data class GetProfileFullError(val error: Throwable) : Action()
