/*
 * ErrorAction pairing a CvError with a Throwable, which defaults to a fresh Error when none is
 * passed.
 */
package com.britenix.b4work.domain.redux

class CvGetError(
    val cvError: CvError,
    override val error: Throwable = Error()
) : ErrorAction(error)
