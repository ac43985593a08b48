/*
 * Mutually exclusive states of the document section, produced by documentReducer; each one fully
 * replaces the one before.
 */
package com.britenix.b4work.domain.profile.redux.document

import org.rekotlin.StateType

sealed class DocumentState : StateType {
    object Loading : DocumentState()
    object Empty : DocumentState()
    data class Error(val cvError: DocumentError) : DocumentState()
    object Uploading : DocumentState()
    object Uploaded : DocumentState()
    data class Content(val documents: List<DocumentViewModel>) : DocumentState()
    /**
     * Holds only the id; the earlier Content list is not carried over.
     */
    data class Deleted(val id: String) : DocumentState()
    object Add : DocumentState()
    data class AddSelected(val uriString: String, val path: String) : DocumentState()
}
