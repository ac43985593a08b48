/*
 * Requests deletion of the document with the given id.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

class DocumentDeleteAction(val id: String) : Action()
