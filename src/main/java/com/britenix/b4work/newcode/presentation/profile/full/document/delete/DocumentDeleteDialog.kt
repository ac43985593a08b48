/*
 * Shows a delete confirmation dialog for a profile document and reports the choice to its target
 * fragment through that fragment's onActivityResult with the target request code. onViewCreated
 * fills the shared action layout with this dialog's image, texts and button labels. Confirm
 * answers RESULT_OK with the id to delete, while cancel and close both answer RESULT_CANCELED with
 * no data. Every path then dismisses the dialog.
 */
package com.britenix.b4work.newcode.presentation.profile.full.document.delete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.design.databinding.DialogActionBinding

class DocumentDeleteDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivImage.setImageResource(R.drawable.popups_images_delete_docs_copy)
            tvTitle.text = getString(R.string.profile_documents_delete_title)
            tvBody.text = getString(R.string.profile_documents_delete_description)
            btnPrimary.text = getString(R.string.profile_common_delete)
            btnSecondary.text = getString(R.string.profile_common_cancel)

            btnPrimary.onClick(disposeBag) { onConfirmClicked() }
            btnSecondary.onClick(disposeBag) { onCancelClicked() }
            ivClose.onClick(disposeBag) { onCancelClicked() }
        }
    }

    private fun onConfirmClicked() {
        // A result is sent only if the arguments hold an id under KEY_DELETE_ID. Without one, the
        // dialog just closes and the target gets no callback at all.
        arguments?.getString(KEY_DELETE_ID)?.let { deleteId ->
            targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    Intent().putExtra(KEY_DELETE_ID, deleteId)
            )
        }
        dismiss()
    }

    private fun onCancelClicked() {
        targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_CANCELED,
                null
        )
        dismiss()
    }

    companion object {

        private const val KEY_DELETE_ID = "extra:deleteId"
    }
}
