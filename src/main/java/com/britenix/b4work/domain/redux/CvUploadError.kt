/*
 * ErrorAction pairing a CvError with a Throwable which, unlike in CvGetError, has no default and
 * must be supplied.
 */
package com.britenix.b4work.domain.redux

class CvUploadError(
    val cvError: CvError,
    override val error: Throwable
) : ErrorAction(error)
