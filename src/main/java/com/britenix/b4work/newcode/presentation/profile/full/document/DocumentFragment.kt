/*
 * Shows the profile's documents section on top of the shared profile-section fragment, supplying
 * its view model, empty-state and title resources and sending an analytics event for each user
 * action. Adding navigates to the add-document screen, and tapping an item opens it through
 * DocumentHelper. Deleting opens a confirmation dialog; its result comes back through
 * onActivityResult and, when confirmed, passes the document id to the view model. onContent
 * re-evaluates the add control each time a list arrives.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.document.Document
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionFragment
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.document.delete.DocumentDeleteDialog
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DocumentFragment : ProfileSectionFragment<DocumentViewModel, Document, DocumentViewHolder>(), DocumentViewModel.Contract {

    companion object {
        /**
         * Public key for the delete flow: the document id is written into the dialog's arguments
         * under it and read back from the result intent under the same key.
         */
        const val DELETE_ID_EXTRA = "extra:deleteId"
        private const val DELETE_TAG = "tag:delete"
        private const val DELETE_REQUEST_CODE = 444
    }

    override val sectionType = SectionType.DOCUMENT

    /**
     * The fragment itself is passed as the Koin definition parameter, and it implements
     * DocumentViewModel.Contract.
     */
    override val viewModel: DocumentViewModel by viewModel { parametersOf(this) }

    override val emptyImageRes = R.drawable.popups_images_empty_docs_copy
    override val emptyDescriptionRes = R.string.profile_documents_empty_description
    override val emptyAddRes = R.string.profile_documents_empty_action
    override val emptyWithoutRes = 0
    override val emptyCaptionRes = 0

    override val titleRes = R.string.profile_documents_title
    override val descriptionRes = R.string.profile_documents_content_description

    override fun onAddClicked() {
        analytics.track(Event("profile_doc_add"))
        findNavController().navigateSafe(R.id.open_add_document)
    }

    /**
     * Runs with each new list and sets the add control from its size: 5 or more items make it
     * light pink and disabled, while 4 items leave it greyish brown and enabled.
     */
    override fun onContent(items: List<Document>) {
        // At most 5 documents can be added
        if (items.size >= 5) {
            binding.viewTitleAdd.tvAdd.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.ds_very_light_pink_three)
            )
            binding.viewTitleAdd.tvAdd.isEnabled = false
        } else {
            binding.viewTitleAdd.tvAdd.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.ds_greyish_brown_two)
            )
            binding.viewTitleAdd.tvAdd.isEnabled = true
        }
    }

    override fun onItemClicked(item: Document) {
        analytics.track(Event("profile_doc_show"))
        DocumentHelper.show(
            fragment = this,
            fileName = item.fileName,
            mimeType = item.mimeType
        )
    }

    override fun onDeleteClicked(item: Document) {
        analytics.track(Event("profile_doc_delete"))
        DocumentDeleteDialog().apply {
            arguments = Bundle().apply {
                putString(DELETE_ID_EXTRA, item.id)
            }
            // Making this fragment the target with DELETE_REQUEST_CODE lets the dialog's result
            // arrive in onActivityResult below, where that request code is matched.
            setTargetFragment(this@DocumentFragment, DELETE_REQUEST_CODE)
        }.show(parentFragmentManager, DELETE_TAG)
    }

    override fun onDownloadClicked(item: Document) {}
    override fun onEditClicked(item: Document) {}
    override fun onWithoutClicked() {}

    override fun onBackClicked() {
        analytics.track(Event("profile_doc_close"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the delete dialog's request code is handled here; other request codes stop after
        // the super call.
        if (requestCode == DELETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                analytics.track(Event("profile_doc_delete_confirm"))
                // A confirmed result with no data or no id extra is still tracked as a confirm,
                // but it deletes nothing.
                data?.getStringExtra(DELETE_ID_EXTRA)?.let { id ->
                    viewModel.onDeleteConfirmed(id)
                }
            } else {
                // Any result code other than RESULT_OK is treated as a cancel.
                analytics.track(Event("profile_doc_delete_cancel"))
            }
        }
    }
}
