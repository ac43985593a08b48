/*
 * Turns each document state from the redux store into one call on the view, and turns user actions
 * into dispatched actions for fetching, adding, uploading, deleting and analytics. newState always
 * hides loading first, then switches on state.documents, and only then records the state as
 * oldState. Both the Deleted branch and onSaveClicked read oldState, so they see the state from
 * before the current update. Adding takes two steps: onAddDocument dispatches the selected uri and
 * local path, and the AddSelected state that comes back is kept in oldState. onSaveClicked then
 * takes the uri and path from that state and combines them with the title and description to build
 * the upload action.
 */
package com.britenix.b4work.newcode.presentation.profile.full.documents

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.domain.profile.redux.document.DocumentAddAction
import com.britenix.b4work.domain.profile.redux.document.DocumentAddSelectedAction
import com.britenix.b4work.domain.profile.redux.document.DocumentDeleteAction
import com.britenix.b4work.domain.profile.redux.document.DocumentError
import com.britenix.b4work.domain.profile.redux.document.DocumentGetAction
import com.britenix.b4work.domain.profile.redux.document.DocumentState
import com.britenix.b4work.domain.profile.redux.document.DocumentUploadAction
import com.britenix.b4work.domain.profile.redux.document.DocumentViewModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetProfileStatusAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class DocumentsPresenter(override var ui: Contract?, store: Store<RState>,
                         private val crashlytics: CrashlyticsLog) : RPresenter<DocumentsPresenter.Contract, RState>(ui, store) {

    interface Contract : RPresenter.View {
        fun showEmpty()
        fun showContent(documents: List<DocumentViewModel>)
        fun showUploading()
        fun showUploaded()
        fun showAdd()
        fun showAddSelected(uriString: String)
        fun showError(error: DocumentError)
        fun showErrorTitleIsEmpty()
        fun showTitleIsNotEmpty()
        fun showErrorDocumentNotSelected()
        fun onSaveError()
    }

    /**
     * Passes the whole RState through unchanged, so newState receives the full state rather than a
     * slice of it.
     */
    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {
        super.newState(state)
        val documents = state.documents
        // Hiding the loader for every update means every branch except Loading leaves it hidden;
        // Loading turns it back on straight away.
        ui?.showLoading(false) // Hide for the rest of the cases
        when(documents) {
            is DocumentState.Loading -> {
                ui?.showLoading(true)
            }
            is DocumentState.Content -> {
                ui?.showContent(documents.documents)
            }
            is DocumentState.Empty -> {
                ui?.showEmpty()
            }
            is DocumentState.Uploading -> {
                ui?.showUploading()
            }
            is DocumentState.Uploaded -> {
                ui?.showUploaded()
            }
            is DocumentState.Deleted -> {
                // Rebuilds the list locally from the previous Content list without the deleted id.
                // For example, if the old ids are [a, b] and b is deleted, the view shows [a];
                // deleting the only item shows the empty view instead. If the previous state was
                // not Content, nothing is shown.
                if (oldState.documents is DocumentState.Content) {
                    val oldList = (oldState.documents as DocumentState.Content).documents
                    val list = oldList.filter { doc -> doc.id != documents.id }
                    if (list.isEmpty())
                        ui?.showEmpty()
                    else
                        ui?.showContent(list)
                }
            }
            is DocumentState.Add -> {
                ui?.showAdd()
            }
            is DocumentState.AddSelected -> {
                ui?.showAddSelected(documents.uriString)
            }
            is DocumentState.Error -> {
                // The error is logged before it is shown, so it is recorded even if ui is null.
                crashlytics.log(documents.cvError)
                ui?.showError(documents.cvError)
            }
        }
        // This must stay after the when, so that the Deleted branch and onSaveClicked read the
        // state from before this update.
        oldState = state
    }

    fun onViewCreated(filePath: String) {
        dispatch(DocumentGetAction(filePath))
    }

    fun onAddDocumentClicked() {
        dispatch(DocumentAddAction)
    }

    fun onCloseClicked() {
        dispatch(DocumentAddAction)
    }

    fun onUploadDocumentClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("document_upload_app")))
    }

    fun onUploadDocumentSuccess() {
        // After a successful upload, asks the store to refresh the profile status.
        dispatch(GetProfileStatusAction)
    }

    fun onAddDocument(uriString: String, localPath: String) {
        // Both values must be non-empty to dispatch; otherwise only the view's save error is shown
        // and the state does not change.
        if (uriString.isNotEmpty() && localPath.isNotEmpty()) {
            dispatch(DocumentAddSelectedAction(uriString, localPath))
        } else {
            ui?.onSaveError()
        }
    }

    fun onDeleteClicked() {

    }


    fun onDeleteDocumentConfirmed(id: String) {
        dispatch(AnalyticsAction.SendEvent(Event(DocumentsMetric.DELETE)))
        dispatch(DocumentDeleteAction(id))
    }

    fun onDeleteDocumentCanceled(id: String) {

    }

    /**
     * Only toggles title validation on the view and dispatches nothing.
     */
    fun onTitleChanged(text: String) {
        if (text.isNotEmpty()) {
            ui?.showTitleIsNotEmpty()
        } else {
            ui?.showErrorTitleIsEmpty()
        }
    }

    fun onShortDescriptionChanged(text: String) {

    }

    fun onSaveClicked(title: String, shortDescription: String) {
        // Only the title is required; an empty short description is still uploaded.
        if (title.isEmpty())
            ui?.showErrorTitleIsEmpty()
        else {
            // Works only if the latest state received by newState is AddSelected; any other state
            // means no file was picked.
            if (oldState.documents is DocumentState.AddSelected) {
                dispatch(
                    AnalyticsAction.SendEvent(
                    Event(DocumentsMetric.ADD)))
                val documentState = oldState.documents as DocumentState.AddSelected
                dispatch(
                    DocumentUploadAction(
                    documentState.uriString,
                    documentState.path,
                    title,
                    shortDescription))
            } else {
                ui?.showErrorDocumentNotSelected()
            }
        }
    }

    fun onBackClicked() {
        dispatch(AnalyticsAction.SendEvent(Event(DocumentsMetric.CLOSE)))
    }
}
