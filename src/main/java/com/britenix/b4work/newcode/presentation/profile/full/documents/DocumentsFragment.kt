/*
 * Shows the profile's document list and switches among four panels: an empty state, the list with
 * an add link, an add form waiting for a file, and the add form with a chosen file. The presenter
 * decides which panel to show by calling the Contract methods (showContent, showEmpty, showAdd,
 * showAddSelected). Adding a document follows a fixed order: tapping upload asks for storage
 * permission, the grant opens a file picker, the picked URI comes back through onActivityResult,
 * and it goes to the presenter together with the app's files directory. Deletes listen on RxBus
 * for confirm or cancel events, and disposeBag ends those subscriptions. progressSnackbar and
 * millisTimer link the upload progress animation to showUploaded.
 */
package com.britenix.b4work.newcode.presentation.profile.full.documents

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.redux.document.DocumentError
import com.britenix.b4work.domain.profile.redux.document.DocumentViewModel
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.components.snackbar.ProgressSnackbar
import com.britenix.b4work.newcode.presentation.eventBus.DeleteDocumentCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteDocumentEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.invisible
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarError
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class DocumentsFragment : RBasePFragment<DocumentsPresenter>(), DocumentsPresenter.Contract {
    override val layoutId: Int get() = R.layout.fragment_profile_documents
    /**
     * Each emission ends every subscription built with takeUntil(disposeBag). It fires before each
     * new delete and again in onDestroyView.
     */
    val disposeBag = PublishSubject.create<Any>()

    override fun iniPresenter() {
        // The presenter comes from Koin's root scope, and this fragment is passed in as its
        // construction parameter.
        presenter = getKoin().rootScope.get<DocumentsPresenter>(DocumentsPresenter::class) {
            parametersOf(
                this
            )
        }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeListeners()
        // The views and listeners are set up before the presenter starts, so that any Contract
        // call it makes already finds the adapter and click handlers in place.
        presenter.onViewCreated(getLocalPath())
    }

    override fun onDestroyView() {
        // Emitting before super tears down the view means a confirm or cancel event that arrives
        // after this point no longer reaches the presenter.
        disposeBag.onNext(Unit)
        super.onDestroyView()
    }

    private fun initializeView() {
        setUpToolbar(R.string.profile_documents_title) { presenter.onBackClicked() }
        initializeViewEmptyState()

        requireView().findViewById<RecyclerView>(R.id.rvDocuments).let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            // On a delete tap, the handler first closes any listeners left from an earlier delete.
            // It then subscribes to the confirm and cancel events for this id only, tells the
            // presenter, and shows the dialog, so a decision always applies to the most recently
            // tapped document.
            rv.adapter = DocumentsAdapter(onClickItem = {
                rv.context?.run {
                    // Opens the tapped file by name and passes a callback that shows a file-format
                    // error snackbar.
                    NavigatorHelperIntent.seeCv(
                        this,
                        childFragmentManager,
                        fileName = it
                    ) {
                        // The qualified this is needed because inside run the receiver is the
                        // Context, not the fragment.
                        this@DocumentsFragment.showSnackbarError(this@DocumentsFragment.getString(R.string.profile_error_file_format))
                    }
                }
            }, onDelete = { id ->
                disposeBag.onNext(Unit)
                RxBus.listen(DeleteDocumentEvent::class.java)
                    .takeUntil(disposeBag)
                    .subscribe {
                        // The subscription stays active until the next delete tap or
                        // onDestroyView, so every confirm event in that window is forwarded with
                        // the same id.
                        presenter.onDeleteDocumentConfirmed(id)
                    }
                RxBus.listen(DeleteDocumentCancelEvent::class.java)
                    .takeUntil(disposeBag)
                    .subscribe {
                        presenter.onDeleteDocumentCanceled(id)
                    }
                presenter.onDeleteClicked()
                DeleteDocumentDialog()
                    .show(childFragmentManager, "DELETE")
            })
            // The divider is added only when the drawable resolves; if it returns null, the list
            // has no separators.
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_bg)
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider)
                rv.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    private fun initializeListeners() {
        // The empty-state button and the add link further down both start the same add flow in the
        // presenter.
        requireView().findViewById<View>(R.id.uploadDocEmptyState).findViewById<Button>(R.id.btnEmpty).apply {
            setOnClickListener {
                presenter.onAddDocumentClicked()
            }
        }
        requireView().findViewById<View>(R.id.updateDocState).findViewById<TextView>(R.id.tvAdd).apply {
            setOnClickListener {
                presenter.onAddDocumentClicked()
            }
        }
        requireView().findViewById<View>(R.id.addDocState).apply {
            // The presenter is told about the tap first. The picker opens only after the
            // permission grant inside requestPermission.
            findViewById<FrameLayout>(R.id.flUpload).setOnClickListener {
                presenter.onUploadDocumentClicked()
                requestPermission(ADD_DOCUMENT_REQUEST_CODE)
            }
            // afterTextChanged sends the whole current title on every edit. The other two
            // TextWatcher callbacks are required by the interface and do nothing.
            findViewById<TextInputEditText>(R.id.etTitle).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onTitleChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
            // Works the same way as the title watcher, but for the short description.
            findViewById<TextInputEditText>(R.id.etShortDescription).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onShortDescriptionChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
            // Closing the chosen-file row is left entirely to the presenter.
            findViewById<ImageView>(R.id.ivCloseReady).setOnClickListener {
                presenter.onCloseClicked()
            }
            // Save reads both fields again at click time rather than using the values the watchers
            // sent earlier.
            findViewById<Button>(R.id.btnSave).setOnClickListener {
                requireView().findViewById<TextInputEditText>(R.id.etTitle).let { title ->
                    requireView().findViewById<TextInputEditText>(R.id.etShortDescription).let { description ->
                        presenter.onSaveClicked(title.text.toString(), description.text.toString())
                    }
                }
            }
        }
    }

    private fun initializeViewEmptyState() {
        // Fills the shared empty-state layout with this screen's image and texts. The caption is
        // made invisible but keeps its space.
        requireView().findViewById<View>(R.id.uploadDocEmptyState).apply {
            findViewById<ImageView>(R.id.ivEmpty).setImageResource(R.drawable.popups_images_empty_docs_copy)
            findViewById<TextView>(R.id.tvEmptyTitle).text = getString(R.string.profile_documents_title)
            findViewById<TextView>(R.id.tvEmptyDescription).text = getString(R.string.profile_documents_empty_description)
            findViewById<Button>(R.id.btnEmpty).text = getString(R.string.profile_documents_empty_action)
            findViewById<TextView>(R.id.tvEmptyCaption).invisible()
        }
    }

    private fun getLocalPath(): String {
        // Returns an empty string when the fragment is detached and has no context.
        return context?.filesDir?.absolutePath ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from this fragment's picker request is handled. A null intent
        // or a null dataString (the picked URI) is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_DOCUMENT_REQUEST_CODE) {
            data?.run {
                dataString?.let {
                    presenter.onAddDocument(it, getLocalPath())
                }
            }
        }
    }

    /**
     * The list is refreshed only if the RecyclerView holds a DocumentsAdapter. The add form is
     * always closed here.
     */
    override fun showContent(documents: List<DocumentViewModel>) {
        requireView().findViewById<RecyclerView>(R.id.rvDocuments).adapter.run {
            if (this is DocumentsAdapter) {
                setItems(documents)
                notifyDataSetChanged()
            }
        }
        requireView().findViewById<TextView>(R.id.tvTitle).toggleVisibility(documents.isNotEmpty())
        requireView().findViewById<View>(R.id.uploadDocEmptyState).toggleVisibility(documents.isEmpty())
        requireView().findViewById<View>(R.id.updateDocState).toggleVisibility(documents.isNotEmpty())
        requireView().findViewById<View>(R.id.addDocState).toggleVisibility(false)
        // Five documents is the cap: with 5 or more the add link is hidden and not clickable,
        // while with 4 it is shown and clickable again.
        if (documents.size >= 5) {
            requireView().findViewById<View>(R.id.updateDocState).findViewById<TextView>(R.id.tvAdd).run {
                invisible()
                clickable(false)
            }
        } else {
            requireView().findViewById<View>(R.id.updateDocState).findViewById<TextView>(R.id.tvAdd).run {
                show()
                clickable(true)
            }
        }
    }

    /**
     * Shows the same panels as showContent with an empty list, but leaves the adapter's items as
     * they are.
     */
    override fun showEmpty() {
        requireView().findViewById<TextView>(R.id.tvTitle).toggleVisibility(false)
        requireView().findViewById<View>(R.id.uploadDocEmptyState).toggleVisibility(true)
        requireView().findViewById<View>(R.id.updateDocState).toggleVisibility(false)
        requireView().findViewById<View>(R.id.addDocState).toggleVisibility(false)
    }

    /**
     * Opens the add form in its waiting-for-file state, with the upload group visible and the
     * chosen-file row hidden.
     */
    override fun showAdd() {
        requireView().findViewById<TextView>(R.id.tvTitle).toggleVisibility(true)
        requireView().findViewById<View>(R.id.uploadDocEmptyState).toggleVisibility(false)
        requireView().findViewById<View>(R.id.updateDocState).toggleVisibility(false)
        requireView().findViewById<View>(R.id.addDocState).run {
            toggleVisibility(true)
            findViewById<RelativeLayout>(R.id.docReady).hide()
            findViewById<Group>(R.id.grpUpload).show()
        }
    }

    override fun showAddSelected(uriString: String) {
        requireView().findViewById<TextView>(R.id.tvTitle).toggleVisibility(true)
        requireView().findViewById<View>(R.id.uploadDocEmptyState).toggleVisibility(false)
        requireView().findViewById<View>(R.id.updateDocState).toggleVisibility(false)
        requireView().findViewById<View>(R.id.addDocState).run {
            toggleVisibility(true)
            // The label comes from the document's display name. If the file or its name is null,
            // the label is left empty.
            val file = DocumentFile.fromSingleUri(requireContext(), Uri.parse(uriString))
            findViewById<TextView>(R.id.tvDocReady).text = file?.name
            findViewById<RelativeLayout>(R.id.docReady).show()
            findViewById<Group>(R.id.grpUpload).hide()
        }
    }

    /**
     * Shared by progressTimer and showUploaded: the snackbar is the one the timer advances, and
     * millisTimer is the delay between steps in milliseconds.
     */
    private var progressSnackbar: ProgressSnackbar? = null
    private var millisTimer = 25.toLong()
    override fun showUploading() {
        // Nothing is shown if the view is already gone.
        view?.let {
            progressSnackbar = ProgressSnackbar.makeProgress(
                it,
                getString(R.string.profile_documents_add_uploading)
            )
            progressSnackbar?.show()
            progressTimer()
        }
    }

    override fun showUploaded() {
        // After 400 ms the step delay drops to 3 ms, so the rest of the bar fills quickly. For
        // example, 70 steps left take about 210 ms, which fits in the following 800 ms wait before
        // the success message and the presenter callback.
        lifecycleScope.launch {
            delay(400)
            millisTimer = 3
            delay(800)
            ProgressSnackbar.makeMessage(requireView(), getString(R.string.profile_documents_add_uploaded), R.drawable.ic_green_positive).show()
            presenter.onUploadDocumentSuccess()
        }
    }

    override fun showErrorDocumentNotSelected() {
        requireView().findViewById<FrameLayout>(R.id.flUpload).setBackgroundResource(R.drawable.bg_upload_cv_error)
        requireView().findViewById<TextView>(R.id.tvUploadDocumentDescription).run {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.ds_lipstick))
            text = getString(R.string.profile_documents_add_upload_caption_error)
        }
        requireView().findViewById<Group>(R.id.grpUpload).show()
        requireView().findViewById<RelativeLayout>(R.id.docReady).hide()
    }

    override fun showErrorTitleIsEmpty() {
        requireView().findViewById<TextInputLayout>(R.id.tilTitle)?.error = getString(R.string.profile_documents_title_error)
    }

    override fun showTitleIsNotEmpty() {
        requireView().findViewById<TextInputLayout>(R.id.tilTitle)?.error = null
    }

    private fun progressTimer() {
        // Each upload starts again at 25 ms per step, so a full bar takes about 100 × 25 = 2500 ms
        // unless showUploaded shortens it.
        millisTimer = 25.toLong()
        lifecycleScope.launch {
            // Progress only advances while a snackbar is shown; the step delay can be shortened by showUploaded
            var progress = 0
            // The loop runs exactly 100 iterations; an iteration with no snackbar passes without
            // delay, so the coroutine can finish early.
            for (i in 0 until 100) {
                progressSnackbar?.let { progressSnackbar ->
                    if (progress < 100) {
                        progress++
                        progressSnackbar.updateProgress(progress)
                        // millisTimer is read again on every step, so a change made by
                        // showUploaded applies from the next step on.
                        delay(millisTimer)
                    }
                }
            }
        }
    }

    override fun showError(error: DocumentError) {
        // Each DocumentError maps to one message. PathError and FilePathEmptyError share the route
        // message, and DeleteError and DefaultError add the generic server description after ". ".
        ProgressSnackbar.makeError(
            requireView(),
            when (error) {
                is DocumentError.SizeError -> {
                    getString(R.string.profile_documents_size_error_android)
                }
                is DocumentError.TypeError -> {
                    getString(R.string.profile_documents_format_error_android)
                }
                is DocumentError.PathError -> {
                    getString(R.string.profile_documents_route_error)
                }
                is DocumentError.FilePathEmptyError -> {
                    getString(R.string.profile_documents_route_error)
                }
                is DocumentError.DeleteError -> {
                    getString(R.string.profile_upload_documents_delete_error) + ". " + getString(R.string.general_server_error_desc)
                }
                is DocumentError.DefaultError -> {
                    getString(R.string.general_server_error_title) + ". " + getString(R.string.general_server_error_desc)
                }
            },
            R.drawable.ic_error
        ).show()
    }

    override fun onSaveError() {
        // Uses a literal message instead of a string resource, unlike the other errors.
        ProgressSnackbar.makeError(requireView(), "Error al guardar el documento", R.drawable.ic_error).show()
    }

    companion object {
        /**
         * Passed to the picker request and checked again in onActivityResult to recognise its
         * result.
         */
        private const val ADD_DOCUMENT_REQUEST_CODE = 753
    }

    internal fun onPermissionDenied() {
        // A one-button dialog whose OK only dismisses it; it does not send the user to settings.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.editcv_permission_title))
        builder.setMessage(getString(R.string.editcv_permission_desc))
        builder.setPositiveButton(getString(R.string.general_ok)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun requestPermission(requestCode: Int) {
        // Dexter checks WRITE_EXTERNAL_STORAGE for the host activity. A grant opens the chooser,
        // and a denial shows the explanation dialog.
        Dexter.withActivity(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : BasePermissionListener() {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    NavigatorHelperIntent.showLocalFilePicker(getString(R.string.intent_chooser_open_file)) {
                        // The qualified this is needed because inside the listener object this
                        // refers to the listener, and the request code lets onActivityResult match
                        // the result.
                        this@DocumentsFragment.startActivityForResult(it, requestCode)
                    }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    this@DocumentsFragment.onPermissionDenied()
                }
            }).check()
    }
}
