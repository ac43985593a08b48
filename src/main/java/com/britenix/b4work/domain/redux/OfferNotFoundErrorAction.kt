/*
 * Error action whose Throwable overrides error and is handed to ErrorAction.
 */
package com.britenix.b4work.domain.redux

data class OfferNotFoundErrorAction(override val error: Throwable) : ErrorAction(error)
