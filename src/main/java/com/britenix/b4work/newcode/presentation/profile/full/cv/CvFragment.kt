/*
 * CV section of the profile. It supplies the CV texts and image and turns the shared section
 * actions into file picking, viewing, download and deletion. Adding and editing both open the
 * local file picker, and the picked URI string goes to the view model. Deletion is confirmed in a
 * dialog that hands the item back through onActivityResult. Most user actions send an analytics
 * event before acting.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.domain.redux.CvError
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.presentation.components.snackbar.AppSnackbar
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarError
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionFragment
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.cv.delete.CvDeleteDialog
import com.britenix.b4work.newcode.presentation.profile.full.document.DocumentHelper
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class CvFragment : ProfileSectionFragment<CvViewModel, CvDto, CvViewHolder>(),
    CvViewModel.Contract,
    CvPresenter.Contract {

    override val sectionType = SectionType.CV

    /**
     * The fragment is both the section contract and the presenter contract.
     */
    override val viewModel: CvViewModel by viewModel { parametersOf(this, this) }

    override val titleRes = R.string.update_cv_popup_title
    override val descriptionRes = R.string.profile_upload_cv_description

    override val emptyImageRes = R.drawable.features_imagen_cv_pdf
    override val emptyDescriptionRes = R.string.update_cv_popup_desc
    override val emptyAddRes = R.string.update_cv_button
    override val emptyWithoutRes = 0
    override val emptyCaptionRes = 0

    override fun onAddClicked() {
        analytics.track(Event("profile_cv_add"))
        pickFile()
    }

    /**
     * Editing uses the same picker as adding; the item itself is not used.
     */
    override fun onEditClicked(item: CvDto) {
        analytics.track(Event("profile_cv_edit"))
        pickFile()
    }

    override fun onItemClicked(item: CvDto) {
        analytics.track(Event("profile_cv_show"))
        // Opens the stored file by its name and MIME type.
        DocumentHelper.show(
            fragment = this,
            fileName = item.fileName,
            mimeType = item.mimeType
        )
    }

    override fun onDownloadClicked(item: CvDto) {
        analytics.track(Event("profile_cv_download"))
        viewModel.onDownloadClicked(item)
    }

    override fun onDeleteClicked(item: CvDto) {
        analytics.track(Event("profile_cv_delete"))
        // The item goes into the dialog arguments. The result handler reads it back from the
        // returned intent under the same key.
        CvDeleteDialog().apply {
            arguments = Bundle().apply {
                putParcelable(DELETE_ITEM_EXTRA, item)
            }
            setTargetFragment(this@CvFragment, DELETE_REQUEST_CODE)
        }.show(parentFragmentManager, DELETE_TAG)
    }

    override fun onContent(items: List<CvDto>) {}

    override fun onWithoutClicked() {}

    override fun onBackClicked() {
        analytics.track(Event("profile_cv_close"))
    }

    /**
     * super<ProfileSectionFragment> picks the fragment's implementation among the inherited ones.
     */
    override fun goBack() = super<ProfileSectionFragment>.goBack()

    override fun showGenericError() = super<ProfileSectionFragment>.showGenericError()

    override fun showUploading() {
        // view?.let skips the snackbar when the fragment has no view.
        view?.let { AppSnackbar.makeMessage(it, getString(R.string.profile_documents_add_uploading)).show() }
    }

    override fun showUploaded() {
        view?.let { AppSnackbar.makePositive(it, getString(R.string.profile_documents_add_uploaded)).show() }
    }

    override fun showDownload(path: String) {
        // Opens the downloaded file by its name. The lambda shows a file-format error when seeCv
        // invokes it.
        NavigatorHelperIntent.seeCv(requireContext(), childFragmentManager, File(path).name) {
            showSnackbarError(getString(R.string.profile_error_file_format))
        }
    }

    override fun showError(error: Throwable) {
        // Size, type and path errors get their own texts. Any other Throwable shows the server
        // error title and description joined by ". ".
        showSnackbarError(
            when (error) {
                is CvError.SizeError -> getString(R.string.profile_error_documents_size_android)
                is CvError.TypeError -> getString(R.string.profile_error_documents_format_android)
                is CvError.PathError, is CvError.FilePathEmptyError -> getString(R.string.profile_error_documents_route)
                else -> getString(R.string.general_server_error_title) + ". " + getString(R.string.general_server_error_desc)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled picker, or a result with no data string, uploads nothing.
            PICK_FILE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                data?.dataString?.let { viewModel.onGetFileToUpload(it) }
            }
            // Any result other than RESULT_OK is tracked as a cancel.
            DELETE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                analytics.track(Event("profile_cv_delete_confirm"))
                data?.getParcelableExtra<CvDto>(DELETE_ITEM_EXTRA)?.let { viewModel.onDeleteConfirmed(it) }
            } else {
                analytics.track(Event("profile_cv_delete_cancel"))
            }
        }
    }

    private fun pickFile() {
        // The chooser intent is started from this fragment, so its result comes back to this
        // fragment's onActivityResult.
        NavigatorHelperIntent.showLocalFilePicker(
            getString(R.string.intent_chooser_open_file)
        ) { startActivityForResult(it, PICK_FILE_REQUEST_CODE) }
    }

    companion object {
        private const val DELETE_ITEM_EXTRA = "extra:deleteItem"
        private const val DELETE_TAG = "tag:delete"
        private const val DELETE_REQUEST_CODE = 445
        private const val PICK_FILE_REQUEST_CODE = 446
    }
}
