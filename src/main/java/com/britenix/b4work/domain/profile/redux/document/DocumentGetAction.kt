/*
 * Requests documents for a file path; the reducer switches to Loading.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

class DocumentGetAction(val filePath: String) : Action()
