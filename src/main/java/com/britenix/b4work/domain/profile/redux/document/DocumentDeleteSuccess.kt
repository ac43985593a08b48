/*
 * Reports a completed deletion with the id of the removed document.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

class DocumentDeleteSuccess(val id: String) : Action()
