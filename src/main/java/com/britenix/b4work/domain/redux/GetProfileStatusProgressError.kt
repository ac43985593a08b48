/*
 * Action carrying the Throwable from a failed profile status progress request.
 */
package com.britenix.b4work.domain.redux

data class GetProfileStatusProgressError(val error: Throwable) : Action()
