/*
 * Error action pairing a CvError value with the throwable passed to its parent.
 */
package com.britenix.b4work.domain.redux

class CVUpdateError(val cvError: CvError, override val error: Throwable) : ErrorAction(error)
