/*
 * Confirmation dialog for deleting a CV, which fills the shared action layout with a CV image and
 * CV strings and reports the user's choice over RxBus. Confirming publishes DeleteCVEvent. Backing
 * out through the secondary button or the close icon publishes DeleteCVCancelEvent. Each path
 * dismisses the dialog before publishing, so the dialog itself returns nothing and listeners on
 * the bus decide what happens next.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.DeleteCVCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteCVEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.buttonBackgroundColor
import com.britenix.b4work.newcode.presentation.extensions.buttonBackgroundSecondaryColor
import com.britenix.b4work.newcode.presentation.extensions.onClick

class DeleteCvDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivImage.setImageResource(R.drawable.popups_images_delete_cv_copy)
            tvTitle.text = getString(R.string.delete_cv_title)
            tvBody.text = getString(R.string.delete_cv_description)
            btnPrimary.text = getString(R.string.delete_cv_delete)
            btnSecondary.text = getString(R.string.delete_cv_cancel)

            btnPrimary.onClick(disposeBag) {
                onConfirmClicked()
            }

            btnSecondary.onClick(disposeBag) {
                onCancelClicked()
            }

            ivClose.onClick(disposeBag) {
                onCancelClicked()
            }

            // One resolved color drives all three styling calls, so the filled primary button, the
            // secondary button's background and its text share the same tint.
            val color = ContextCompat.getColor(requireContext(), R.color.ds_black)
            btnPrimary.background = buttonBackgroundColor(color)
            btnSecondary.background = buttonBackgroundSecondaryColor(color)
            btnSecondary.setTextColor(color)
        }
    }

    /**
     * Exactly one event goes out per confirm click, after the dismiss call.
     */
    private fun onConfirmClicked() {
        dismiss()
        RxBus.publish(DeleteCVEvent)
    }

    /**
     * Both the secondary button and the close icon route here, so either way of backing out
     * produces the same single cancel event.
     */
    private fun onCancelClicked() {
        dismiss()
        RxBus.publish(DeleteCVCancelEvent)
    }
}
