/*
 * Reports a failed deletion; the reducer always maps it to DeleteError.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.ErrorAction

class DocumentDeleteError(override val error: Throwable) : ErrorAction(error)
