/*
 * Asks the user to confirm logging out, using the same action layout with the logout image and
 * title and no body text. The result goes out only through RxBus: the primary button publishes
 * LogoutEvent, while the secondary button and the close icon both publish LogoutCancelEvent. Each
 * path dismisses the dialog before publishing, so the dialog does not carry out the logout itself.
 */
package com.britenix.b4work.newcode.presentation.profile.settings

import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.LogoutCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.LogoutEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.onClick

class LogoutDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun getLayoutId() = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivImage.setImageResource(R.drawable.ic_logout_dialog)
            tvTitle.text = getString(R.string.settings_logout_title_alert)
            // The body view is hidden, so only the title explains the choice.
            tvBody.hide()
            btnPrimary.text = getString(R.string.settings_logout_button)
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
        RxBus.publish(LogoutEvent())
    }

    private fun onCancelClicked() {
        dismiss()
        RxBus.publish(LogoutCancelEvent())
    }
}
