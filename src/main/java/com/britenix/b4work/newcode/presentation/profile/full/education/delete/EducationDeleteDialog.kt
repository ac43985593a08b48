/*
 * Shows a delete confirmation on the shared action dialog layout and reports the user's choice
 * back to the fragment set as its target. The confirm button sends RESULT_OK. The cancel button
 * and the close icon both send RESULT_CANCELED. Each result goes out with the target request code
 * and no data, and then the dialog dismisses itself.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education.delete

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.onClick

class EducationDeleteDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivImage.setImageResource(R.drawable.popups_images_delete_canal_copy)
        binding.tvTitle.text = getString(R.string.profile_education_add_delete)
        binding.tvBody.text = getString(R.string.profile_education_delete_description)
        binding.btnPrimary.text = getString(R.string.profile_common_delete)
        binding.btnSecondary.text = getString(R.string.profile_common_cancel)

        // The close icon and the secondary button run the same cancel path, so the target sees one
        // result whichever of them is tapped.
        binding.btnPrimary.onClick(disposeBag) { onConfirmClicked() }
        binding.btnSecondary.onClick(disposeBag) { onCancelClicked() }
        binding.ivClose.onClick(disposeBag) { onCancelClicked() }
    }

    private fun onConfirmClicked() {
        // If no target fragment is set, the safe call drops the result, but the dialog still
        // dismisses.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        dismiss()
    }

    private fun onCancelClicked() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
        dismiss()
    }
}
