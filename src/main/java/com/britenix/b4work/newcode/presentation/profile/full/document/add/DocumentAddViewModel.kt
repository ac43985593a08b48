/*
 * Gathers the inputs for uploading a new document: a chosen file URI kept in state, a required
 * title and a short description. Picking or clearing a file updates that state and the UI. Saving
 * checks the title first, then the stored URI, and only then shows the uploading state and starts
 * the upload through the service.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document.add

import com.britenix.b4work.domain.profile.document.DocumentService
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel

class DocumentAddViewModel constructor(
    ui: Contract?,
    private val service: DocumentService,
) : AsyncViewModel<DocumentAddViewModel.Contract>(ui) {

    /**
     * Null until a non-empty URI is picked, and reset to null when the selection is closed. While
     * it is null, saving reports that no document was selected.
     */
    private var uriString: String? = null

    fun onAddDocument(uriString: String) {
        if (uriString.isNotEmpty()) {
            this.uriString = uriString
            ui?.showAddSelected(uriString)
        }
    }

    fun onTitleChanged(text: String) {
        if (text.isNotEmpty()) {
            ui?.showTitleIsNotEmpty()
        } else {
            ui?.showErrorTitleIsEmpty()
        }
    }

    fun onCloseClicked() {
        uriString = null
        ui?.showAddNotSelected()
    }

    fun onSaveClicked(title: String, shortDescription: String) {
        if (title.isEmpty()) {
            ui?.showErrorTitleIsEmpty()
        } else {
            // Copied to a local value so that the null check smart-casts, and the upload lambda
            // gets a non-null URI.
            val uriString = this.uriString
            if (uriString == null) {
                ui?.showErrorDocumentNotSelected()
            } else {
                ui?.showUploading()
                loader(
                    func = { service.upload(uriString, title, shortDescription) },
                    onFailure = { ui?.showError(it) },
                    onSuccess = {
                        ui?.showUploaded()
                    },
                )
            }
        }
    }

    override var ui: Contract? = ui

    interface Contract : AsyncViewModel.Contract {
        fun showAddSelected(uriString: String)
        fun showErrorTitleIsEmpty()
        fun showAddNotSelected()
        fun showErrorDocumentNotSelected()
        fun showTitleIsNotEmpty()
        fun showUploading()
        fun showUploaded()
        fun showError(error: Throwable)
    }
}
