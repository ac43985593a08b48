/*
 * Reports a failed fetch; error defaults to a new Error() when omitted.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.ErrorAction

class DocumentGetError(val docError: DocumentError, override val error: Throwable = Error()) :
    ErrorAction(error)
