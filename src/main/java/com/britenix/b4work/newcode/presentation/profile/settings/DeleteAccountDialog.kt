/*
 * Asks the user to confirm account deletion, filling the shared action layout with the delete
 * image, title, body and button texts. The choice leaves the dialog only through RxBus: the
 * primary button publishes DeleteAccountEvent, while the secondary button and the close icon both
 * publish DeleteAccountCancelEvent. Each path dismisses the dialog first and then publishes, so
 * whoever listens on the bus carries out the deletion or the cancel handling.
 */
package com.britenix.b4work.newcode.presentation.profile.settings

import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.DeleteAccountCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteAccountEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.onClick

class DeleteAccountDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun getLayoutId() = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivImage.setImageResource(R.drawable.ic_delete_account)
            tvTitle.text = getString(R.string.settings_delete_account_title_alert)
            tvBody.text = getString(R.string.settings_delete_account_desc_alert)
            btnPrimary.text = getString(R.string.settings_delete_account)
            btnSecondary.text = getString(R.string.general_cancel)
        }
        // Click subscriptions are kept in disposeBag, which ties them to the dialog's lifetime.
        binding.btnPrimary.onClick(disposeBag) { onConfirmClicked() }
        binding.btnSecondary.onClick(disposeBag) { onCancelClicked() }
        // Closing with the icon counts as a cancel, the same as the secondary button.
        binding.ivClose.onClick(disposeBag) { onCancelClicked() }
    }

    private fun onConfirmClicked() {
        dismiss()
        RxBus.publish(DeleteAccountEvent())
    }

    private fun onCancelClicked() {
        dismiss()
        RxBus.publish(DeleteAccountCancelEvent())
    }

}
