/*
 * Starts an upload with the file's URI string, path, title and short description.
 */
package com.britenix.b4work.domain.profile.redux.document

import com.britenix.b4work.domain.redux.Action

class DocumentUploadAction(
    val uriString: String,
    val path: String,
    val title: String,
    val shortDescription: String
) : Action()
