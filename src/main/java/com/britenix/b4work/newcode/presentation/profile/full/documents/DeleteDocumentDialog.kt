/*
 * Confirmation dialog for deleting a profile document, built on the shared action layout with
 * document-specific image and strings. The primary button publishes DeleteDocumentEvent. The
 * secondary button and the close icon both publish DeleteDocumentCancelEvent. The dialog carries
 * no document id, so whoever shows it must remember which document the confirmation applies to
 * when the event arrives on RxBus.
 */
package com.britenix.b4work.newcode.presentation.profile.full.documents

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.DeleteDocumentCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteDocumentEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.buttonBackgroundColor
import com.britenix.b4work.newcode.presentation.extensions.buttonBackgroundSecondaryColor
import com.britenix.b4work.newcode.presentation.extensions.onClick

class DeleteDocumentDialog: BaseDialogFragment<DialogActionBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivImage.setImageResource(R.drawable.popups_images_delete_docs_copy)
            tvTitle.text = getString(R.string.profile_documents_delete_title)
            tvBody.text = getString(R.string.profile_documents_delete_description)
            btnPrimary.text = getString(R.string.profile_documents_delete_delete)
            btnSecondary.text = getString(R.string.profile_documents_delete_cancel)

            btnPrimary.onClick(disposeBag) {
                onConfirmClicked()
            }

            btnSecondary.onClick(disposeBag) {
                onCancelClicked()
            }

            ivClose.onClick(disposeBag) {
                onCancelClicked()
            }

            // A single ds_black color styles the primary background, the secondary background and
            // the secondary text, keeping both buttons in one tint.
            val color = ContextCompat.getColor(requireContext(), R.color.ds_black)
            btnPrimary.background = buttonBackgroundColor(color)
            btnSecondary.background = buttonBackgroundSecondaryColor(color)
            btnSecondary.setTextColor(color)
        }
    }

    /**
     * Dismisses and then publishes, so subscribers receive the event only after dismiss has been
     * called.
     */
    private fun onConfirmClicked() {
        dismiss()
        RxBus.publish(DeleteDocumentEvent)
    }

    /**
     * Shared by two controls, so tapping either the secondary button or the close icon yields the
     * same cancel event.
     */
    private fun onCancelClicked() {
        dismiss()
        RxBus.publish(DeleteDocumentCancelEvent)
    }
}
