/*
 * Pure reducer that maps each document action to a fresh DocumentState without reading the
 * previous state; any other action returns the state unchanged.
 */
package com.britenix.b4work.domain.profile.redux.document

import org.rekotlin.Action

fun documentReducer(action: Action, state: DocumentState): DocumentState =
    when (action) {
        is DocumentGetAction -> DocumentState.Loading
        is DocumentGetSuccess -> DocumentState.Content(action.documents)
        is DocumentDeleteSuccess -> DocumentState.Deleted(action.id)
        is DocumentDeleteError -> DocumentState.Error(DocumentError.DeleteError)
        is DocumentGetError -> DocumentState.Empty
        is DocumentUploadAction -> DocumentState.Uploading
        is DocumentUploadSuccess -> DocumentState.Uploaded
        is DocumentUploadError -> DocumentState.Error(action.docError)
        is DocumentAddAction -> DocumentState.Add
        is DocumentAddSelectedAction -> DocumentState.AddSelected(action.uriString, action.path)
        else -> state
    }
