package com.britenix.b4work.domain.redux

/**
 * Action to indicate that has happen a NPS error
 *
 * @param error
 */
class GetNpsError(override val error: Throwable = Error()) : ErrorAction(error)
