/*
 * Closed Error hierarchy, so a when over CvError can be exhaustive. Only PathError carries data,
 * its cause; every other case is a singleton.
 */
package com.britenix.b4work.domain.redux

sealed class CvError : Error() {
    object TypeError : CvError()
    object SizeError : CvError()
    data class PathError(override val cause: Throwable) : CvError()
    object FilePathEmptyError : CvError()
    object DeleteError : CvError()
    object DefaultError : CvError()
}
