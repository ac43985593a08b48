/*
 * Shows a confirmation dialog for deleting a language. It sends the user's choice to the target
 * fragment through onActivityResult, then dismisses itself. The primary button reports RESULT_OK.
 * The secondary button and the close icon both report RESULT_CANCELED. The target request code is
 * sent back unchanged, so the caller can tell which dialog answered.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language.delete

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.onClick

class LanguageDeleteDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            ivImage.setImageResource(R.drawable.popups_images_delete_canal_copy)
            tvTitle.text = getString(R.string.profile_language_delete_title)
            tvBody.text = getString(R.string.profile_language_delete_description)
            btnPrimary.text = getString(R.string.profile_common_delete)
            btnSecondary.text = getString(R.string.profile_common_cancel)

            // The click handlers are registered with disposeBag, which the base dialog provides.
            btnPrimary.onClick(disposeBag) { onConfirmClicked() }
            btnSecondary.onClick(disposeBag) { onCancelClicked() }
            ivClose.onClick(disposeBag) { onCancelClicked() }
        }
    }

    private fun onConfirmClicked() {
        // If no target fragment is set, the result is dropped, but the dialog still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)

        dismiss()
    }

    private fun onCancelClicked() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)

        dismiss()
    }

    /**
     * This layout must match DialogActionBinding, which binds the views used above.
     */
    override fun getLayoutId(): Int = R.layout.dialog_action
}
