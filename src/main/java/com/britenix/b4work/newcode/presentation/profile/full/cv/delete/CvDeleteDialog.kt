/*
 * Shows a confirmation dialog for deleting a CV by filling the shared action layout with an image,
 * a title, body text and button labels. It then reports the user's choice to the target fragment
 * through onActivityResult. Confirming sends RESULT_OK together with the CvDto read from the
 * arguments under "extra:deleteItem". Cancel and close send RESULT_CANCELED with no data.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv.delete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogActionBinding
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.onClick

class CvDeleteDialog : BaseDialogFragment<DialogActionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivImage.setImageResource(R.drawable.popups_images_delete_cv_copy)
        binding.tvTitle.text = getString(R.string.delete_cv_title)
        binding.tvBody.text = getString(R.string.delete_cv_description)

        binding.btnPrimary.text = getString(R.string.profile_common_delete)
        binding.btnSecondary.text = getString(R.string.profile_common_cancel)

        // The close icon and the secondary button share the cancel path, so both give the same
        // result.
        binding.btnPrimary.onClick(disposeBag) { onConfirmClicked() }
        binding.btnSecondary.onClick(disposeBag) { onCancelClicked() }
        binding.ivClose.onClick(disposeBag) { onCancelClicked() }
    }


    private fun onConfirmClicked() {
        // The dialog is dismissed even when no item was passed in the arguments
        val cvToDelete = arguments?.getParcelable<CvDto>("extra:deleteItem")
        if (cvToDelete != null) {
            // The item goes back under the same key it was read from, so the target reads it with
            // "extra:deleteItem".
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                Intent().apply { putExtra("extra:deleteItem", cvToDelete) },
            )
        }
        dismiss()
    }

    private fun onCancelClicked() {
        // If no target fragment is set, no result is delivered and the dialog just closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
        dismiss()
    }
}
