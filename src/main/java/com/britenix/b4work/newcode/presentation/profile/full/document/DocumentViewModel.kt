/*
 * Shows the profile's document list. When the view is created it fetches documents from the
 * service and tells the UI to show an empty state if the list is empty, the content otherwise, or
 * a generic error on failure. Deleting a document also goes through the service, and a successful
 * delete repeats that same load.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document

import com.britenix.b4work.domain.profile.document.Document
import com.britenix.b4work.domain.profile.document.DocumentService
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionViewModel

class DocumentViewModel(
    ui: ProfileSectionViewModel.Contract<Document>?,
    private val service: DocumentService,
) : ProfileSectionViewModel<Document>(ui) {

    override fun onViewCreated() {
        loader(
            func = { service.get() },
            onFailure = { ui?.showGenericError() },
            onSuccess = { list ->
                if (list.isEmpty()) {
                    ui?.showEmpty()
                } else {
                    ui?.showContent(list)
                }
            },
        )
    }

    /**
     * On success, onViewCreated runs again, so the list is fetched anew and becomes the empty
     * state if the last document was removed.
     */
    fun onDeleteConfirmed(id: String) {
        effect(
            func = { service.delete(id = id) },
            onFailure = { ui?.showGenericError() },
            onSuccess = { onViewCreated() },
        )
    }

    interface Contract : ProfileSectionViewModel.Contract<Document>

    override var ui: ProfileSectionViewModel.Contract<Document>? = ui
}
