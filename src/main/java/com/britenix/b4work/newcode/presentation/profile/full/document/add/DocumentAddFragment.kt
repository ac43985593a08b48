/*
 * Lets the user pick a local document, give it a title and short description, and save it through
 * DocumentAddViewModel, which reports back through the Contract methods this fragment implements.
 * Tapping the upload area asks for storage permission, then opens a file picker. The URI the
 * picker returns goes to the view model, and showAddSelected then displays the file's name. During
 * a save, showUploading runs a timed snackbar progress bar and showUploaded speeds it up, then
 * leaves the screen. The two coroutine jobs both read millisTimer, and onDestroyView cancels them
 * together.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document.add

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileDocumentAddBinding
import com.britenix.b4work.design.extension.invalid
import com.britenix.b4work.design.extension.valid
import com.britenix.b4work.domain.redux.CvError
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.components.snackbar.AppSnackbar
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DocumentAddFragment : AsyncFragment<DocumentAddViewModel>(), DocumentAddViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_document_add

    /**
     * Passes this fragment, which implements DocumentAddViewModel.Contract, as a Koin parameter
     * when the view model is created.
     */
    override val viewModel: DocumentAddViewModel by viewModel { parametersOf(this) }

    override val binding by viewBinding(FragmentProfileDocumentAddBinding::bind)

    private var appSnackbar: AppSnackbar? = null

    private var delayedUploadJob: Job? = null

    private var millisJob: Job? = null

    /**
     * Delay in milliseconds between progress steps: at 25 ms, 100 steps take about 2.5 s.
     * showUploaded lowers it to 2 so the remaining steps finish quickly.
     */
    private var millisTimer = 25L


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.profile_documents_title)
        initializeListeners()
    }

    /**
     * Both jobs touch the binding, the snackbar or requireView, so they are cancelled before the
     * view goes away.
     */
    override fun onDestroyView() {
        delayedUploadJob?.cancel()
        delayedUploadJob = null
        millisJob?.cancel()
        millisJob = null
        super.onDestroyView()
    }

    private fun initializeListeners() {
        binding.run {
            flUpload.setOnClickListener { click ->
                this@DocumentAddFragment.analytics.track(Event("document_upload_app"))
                // The file picker opens only after the permission is granted, so the request code
                // is handed to requestPermission and passed on from there.
                requestPermission(ADD_DOCUMENT_REQUEST_CODE)
            }
            // Every edit of the title is forwarded, not only the value at save time.
            tilTitle.addTextChangedListener {
                viewModel.onTitleChanged(it)
            }
            ivCloseReady.setOnClickListener {
                viewModel.onCloseClicked()
            }
            btnSave.setOnClickListener { click ->
                analytics.track(Event("profile_doc_save"))
                viewModel.onSaveClicked(
                    title = tilTitle.text,
                    shortDescription = tilShortDescription.text
                )
            }
        }
    }

    /**
     * Cancelled picks and other request codes are ignored, and a result with no data string is
     * dropped without any message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ADD_DOCUMENT_REQUEST_CODE -> {
                    data?.let {
                        it.dataString?.let { viewModel.onAddDocument(it) }
                    }
                }
                else -> { }
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Returns to the pick state: clears the shown name, hides the ready row and shows the upload
     * group again.
     */
    override fun showAddNotSelected() {
        binding.run {
            tvDocReady.text = null
            docReady.hide()
            grpUpload.show()
        }
    }

    override fun showAddSelected(uriString: String) {
        // The display name comes from the document provider. If fromSingleUri returns null, the
        // name shown is null and the label stays empty.
        val file = DocumentFile.fromSingleUri(requireContext(), Uri.parse(uriString))
        binding.run {
            tvDocReady.text = file?.name
            showDocumentSelected()
            docReady.show()
            grpUpload.hide()
        }
    }

    /**
     * With no view, neither the snackbar nor the progress timer is started.
     */
    override fun showUploading() {
        view?.let {
            appSnackbar = AppSnackbar.makeMessage(it, getString(R.string.profile_documents_add_uploading))
            appSnackbar?.show()
            progressTimer()
        }
    }

    override fun showUploaded() {
        // Worked timing: about 32 steps pass at 25 ms during the first 800 ms. The remaining
        // roughly 68 steps at 2 ms take around 140 ms, so the bar reaches 100 before the success
        // snackbar and navigateUp.
        delayedUploadJob = lifecycleScope.launch {
            delay(800)
            millisTimer = 2L
            delay(800)
            AppSnackbar.makePositive(requireView(), getString(R.string.profile_documents_add_uploaded)).show()
            findNavController().navigateUp()
        }
    }

    private fun showDocumentSelected() {
        binding.run {
            // Restores the normal style, undoing what showErrorDocumentNotSelected sets.
            flUpload.setBackgroundResource(R.drawable.bg_upload_cv)
            tvUploadDocumentDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.ds_brownish_grey_three))
            tvUploadDocumentDescription.text = getString(R.string.profile_upload_cv_description)
        }
    }

    override fun showErrorDocumentNotSelected() {
        binding.run {
            // Error styling switches the background, text colour and caption, and brings the
            // upload group back into view.
            flUpload.setBackgroundResource(R.drawable.bg_upload_cv_error)
            tvUploadDocumentDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.ds_lipstick))
            tvUploadDocumentDescription.text = getString(R.string.profile_error_documents_add_upload_caption)
            grpUpload.show()
            docReady.hide()
        }
    }

    override fun showErrorTitleIsEmpty() {
        binding.tilTitle?.invalid(getString(R.string.profile_error_mandatory_field))
    }

    override fun showTitleIsNotEmpty() {
        binding.tilTitle?.valid()
    }

    // Advances the snackbar progress bar one step every millisTimer ms, up to 100
    private fun progressTimer() {
        // Reset on each start so a new upload runs at the slow pace even if showUploaded lowered
        // the value earlier.
        millisTimer = 25L
        millisJob = lifecycleScope.launch {
            var i = 0
            repeat(100) {
                // If no snackbar exists, an iteration does nothing and does not wait, so the loop
                // ends at once. Otherwise progress moves from 1 to 100, and delay reads
                // millisTimer again at every step, so a change takes effect on the next step.
                appSnackbar?.let {
                    if (i < 100) {
                        i++
                        it.updateProgress(i)
                        delay(millisTimer)
                    }
                }

            }

        }
    }

    /**
     * Maps each CvError type to its own message. PathError and FilePathEmptyError share one text,
     * and any other error gets the generic server title and description joined with ". ".
     */
    override fun showError(error: Throwable) {
        AppSnackbar.makeError(
            requireView(),
            when (error) {
                is CvError.SizeError -> {
                    val maxSize = getString(R.string.profile_error_documents_size_android)
                    maxSize
                }
                is CvError.TypeError -> {
                    getString(R.string.profile_error_documents_format_android)
                }
                is CvError.PathError -> {
                    getString(R.string.profile_error_documents_route)
                }
                is CvError.FilePathEmptyError -> {
                    getString(R.string.profile_error_documents_route)
                }
                is CvError.DeleteError -> {
                    getString(R.string.profile_error_upload_documents_delete) + ". " + getString(
                        R.string.general_server_error_desc
                    )
                }
                else -> {
                    getString(R.string.general_server_error_title) + ". " +
                            getString(R.string.general_server_error_desc)
                }
            }
        ).show()
    }

    private fun onPermissionDenied() {
        // The dialog only informs the user and offers no retry. The user has to tap the upload
        // area again to be asked once more.
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.editcv_permission_title))
            .setMessage(getString(R.string.editcv_permission_desc))
            .setPositiveButton(getString(R.string.general_ok)) { dialog, which ->
                dialog.dismiss()
            }.show()
    }

    private fun requestPermission(addDocumentRequestCode: Int) {
        // Asks for WRITE_EXTERNAL_STORAGE through Dexter. Exactly one of the two listener
        // callbacks below then runs.
        Dexter.withActivity(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : BasePermissionListener() {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    // The helper receives the chooser title and a callback that starts the built
                    // intent for a result under the given code.
                    NavigatorHelperIntent.showLocalFilePicker(
                        getString(R.string.intent_chooser_open_file)
                    ) { startActivityForResult(it, addDocumentRequestCode) }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    this@DocumentAddFragment.onPermissionDenied()
                }
            }).check()
    }

    companion object {
        /**
         * Must match the branch in onActivityResult, or picked files are never handed to the view
         * model.
         */
        private const val ADD_DOCUMENT_REQUEST_CODE = 753
    }
}
