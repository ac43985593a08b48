/*
 * Carries the selected document's URI string and path into the add flow.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

class DocumentAddSelectedAction(
    val uriString: String,
    val path: String
) : Action()
