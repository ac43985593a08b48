/*
 * Shows a confirm-or-cancel dialog built on the shared action layout and reports the choice to the
 * fragment set as its target. The image and texts are filled in after the view is created. Delete
 * reports RESULT_OK; cancel and the close icon both report RESULT_CANCELED; each then dismisses
 * the dialog.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.delete

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.onClick

class ExperienceDeleteDialog : BaseDialogFragment<DialogActionBinding>() {


    override fun getLayoutId(): Int = R.layout.dialog_action


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivImage.setImageResource(R.drawable.popups_images_delete_canal_copy)
        binding.tvTitle.text = getString(R.string.profile_experience_add_delete)
        binding.tvBody.text = getString(R.string.profile_experience_delete_description)
        binding.btnPrimary.text = getString(R.string.profile_common_delete)
        binding.btnSecondary.text = getString(R.string.profile_common_cancel)

        // Click handlers are registered with disposeBag, so their lifetime is tied to that bag
        // rather than managed here.
        binding.btnPrimary.onClick(disposeBag) {
            onConfirmClicked()
        }

        binding.btnSecondary.onClick(disposeBag) {
            onCancelClicked()
        }

        binding.ivClose.onClick(disposeBag) {
            onCancelClicked()
        }
    }

    private fun onConfirmClicked() {
        // Result goes through onActivityResult with the target's request code and no data Intent;
        // with no target set nothing is reported, but the dialog still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)

        dismiss()
    }

    private fun onCancelClicked() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)

        dismiss()
    }
}
