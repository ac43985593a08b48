/*
 * Reports a failed upload; the reducer keeps docError in State.Error.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.ErrorAction

class DocumentUploadError(val docError: DocumentError, override val error: Throwable) :
    ErrorAction(error)
