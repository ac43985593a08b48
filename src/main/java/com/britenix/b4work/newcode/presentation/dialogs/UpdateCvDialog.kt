/*
 * Fills a shared dialog's logo, title, description and button with CV update content. The button
 * closes the dialog and then asks a PermissionRequester to request a permission with code 0. The
 * close icon only dismisses. The requester is looked for among the parent fragment's child
 * fragments, so it is found only when it sits beside this dialog under the same parent.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.BaseSingleDialogFragment

class UpdateCvDialog : BaseSingleDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_logo)
            .setImageResource(R.drawable.ic_update_cv_pop_image)

        requireView().findViewById<AppCompatTextView>(R.id.tv_h1)
            .setText(getString(R.string.update_cv_popup_title))

        requireView().findViewById<AppCompatTextView>(R.id.tv_h2)
            .setText(getString(R.string.update_cv_popup_desc))

        requireView().findViewById<AppCompatButton>(R.id.btn_ok)
            .setText(getString(R.string.update_cv_button))
        requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            dismiss()
            // The safe call means that when no requester is found, the button only dismisses.
            findPermissionRequester()?.requestPermission(0)
        }


        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the first matching fragment in list order. It returns null when there is no parent
     * fragment or no child implements the interface.
     */
    private fun findPermissionRequester(): PermissionRequester? {
        parentFragment?.getChildFragmentManager()?.getFragments()?.forEach {
            if (it is PermissionRequester) {
                return it
            }
        }
        return null
    }

    /**
     * The host implements this to react to the CV button. This dialog always passes 0 as
     * requestCode.
     */
    interface PermissionRequester {
        fun requestPermission(requestCode: Int)
    }
}
