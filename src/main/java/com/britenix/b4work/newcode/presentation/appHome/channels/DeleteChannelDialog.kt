/*
 * Shows a confirmation dialog for deleting a company by filling the shared action layout with
 * delete-specific image and texts, and reports the user's choice over RxBus. Callers pass the
 * company id and name through buildArgs. The name only feeds the body text, while the id travels
 * in the published event. Both confirm and cancel dismiss the dialog first and then publish
 * DeleteCompanyEvent or DeleteCompanyCancelEvent, so other screens react only by subscribing to
 * RxBus.
 */
package com.britenix.b4work.newcode.presentation.appHome.channels

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.DeleteCompanyCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteCompanyEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.onClick

class DeleteChannelDialog : BaseDialogFragment<DialogActionBinding>() {

    companion object {
        const val ARG_COMPANY_ID = "companyId"
        const val ARG_COMPANY_NAME = "companyName"

        /**
         * The keys used here must match those read back in onViewCreated and in the click
         * handlers.
         */
        fun buildArgs(companyId: String, companyName: String): Bundle = bundleOf(
            ARG_COMPANY_ID to companyId,
            ARG_COMPANY_NAME to companyName
        )
    }

    override fun getLayoutId() = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivImage.setImageResource(R.drawable.ic_delete_account)
            tvTitle.text = getString(R.string.channels_delete_title_alert)
            // The company name fills the placeholder in the body string.
            tvBody.text = getString(R.string.channels_delete_desc_alert, arguments?.getString(ARG_COMPANY_NAME))
            btnPrimary.text = getString(R.string.channels_delete_button)
            btnSecondary.text = getString(R.string.general_cancel)
            btnPrimary.onClick(disposeBag) {
                onConfirmClicked()
            }
            btnSecondary.onClick(disposeBag) {
                onCancelClicked()
            }
            // The close icon behaves like the secondary button, so closing the dialog this way
            // also publishes a cancel event.
            ivClose.onClick(disposeBag) {
                onCancelClicked()
            }
        }
    }

    private fun onConfirmClicked() {
        dismiss()
        // An event is published only when an id was supplied; without arguments or an id the
        // dialog just closes.
        arguments?.getString(ARG_COMPANY_ID)?.let {
            RxBus.publish(DeleteCompanyEvent(it))
        }
    }

    private fun onCancelClicked() {
        dismiss()
        arguments?.getString(ARG_COMPANY_ID)?.let {
            RxBus.publish(DeleteCompanyCancelEvent(it))
        }
    }
}
