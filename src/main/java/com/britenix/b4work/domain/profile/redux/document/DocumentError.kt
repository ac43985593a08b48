/*
 * Failure kinds for document handling, modelled as Throwable subclasses; only PathError keeps an
 * underlying cause, exposed through Throwable.cause.
 */
package com.britenix.b4work.domain.profile.redux.document

sealed class DocumentError : Error() {
    object TypeError : DocumentError()
    object SizeError : DocumentError()
    data class PathError(override val cause: Throwable) : DocumentError()
    object FilePathEmptyError : DocumentError()
    object DeleteError : DocumentError()
    object DefaultError : DocumentError()
}
