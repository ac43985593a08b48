/*
 * Asks the user to confirm deleting a profile course, filling the shared action layout with delete
 * texts and an image. The choice goes back to the target fragment under its request code, as
 * RESULT_OK on confirm or RESULT_CANCELED on cancel or close, and then the dialog dismisses
 * itself.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course.delete

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.onClick

class CourseDeleteDialog() : BaseDialogFragment<DialogActionBinding>() {

    @LayoutRes
    override fun getLayoutId() = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivImage.setImageResource(R.drawable.popups_images_delete_canal_copy)
        binding.tvTitle.text = getString(R.string.profile_course_delete_title)
        binding.tvBody.text = getString(R.string.profile_course_delete_description)
        binding.btnPrimary.text = getString(R.string.profile_common_delete)
        binding.btnSecondary.text = getString(R.string.profile_common_cancel)

        // Both the cancel button and the close icon use the same handler, so the target gets the
        // same cancelled result from either one.
        binding.btnPrimary.onClick(disposeBag) { onConfirmClicked() }
        binding.btnSecondary.onClick(disposeBag) { onCancelClicked() }
        binding.ivClose.onClick(disposeBag) { onCancelClicked() }
    }

    private fun onConfirmClicked() {
        // If no target fragment is set, no result is delivered but the dialog still closes. The
        // data intent is null, so only the result code is passed.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        dismiss()
    }

    private fun onCancelClicked() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
        dismiss()
    }
}
