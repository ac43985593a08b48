/*
 * Fills the same dialog views as the CV popup with profile update content: logo, title,
 * description and button text. Both the button and the close icon only dismiss the dialog and
 * start no further action.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.BaseSingleDialogFragment

class UpdateProfileDialog : BaseSingleDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_logo)
            .setImageResource(R.drawable.ic_profile_update_pop_image)

        requireView().findViewById<AppCompatTextView>(R.id.tv_h1)
            .setText(getString(R.string.update_profile_popup_title))

        requireView().findViewById<AppCompatTextView>(R.id.tv_h2)
            .setText(getString(R.string.update_profile_popup_desc))

        requireView().findViewById<AppCompatButton>(R.id.btn_ok)
            .setText(getString(R.string.update_profile_button))
        // Unlike the CV dialog, confirming triggers nothing after dismissal.
        requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            dismiss()
        }


        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
