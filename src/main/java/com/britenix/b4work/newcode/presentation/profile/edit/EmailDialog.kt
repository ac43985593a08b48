/*
 * A dialog that reuses the shared base dialog layout to explain email editing. It sets margins,
 * fills in the logo, title and subtitle from resources, and closes itself from either the OK
 * button or the close icon. No result is returned to the caller; both controls just dismiss.
 */
package com.britenix.b4work.newcode.presentation.profile.edit

import android.os.Bundle
import android.view.View

import com.britenix.b4work.R
import com.britenix.b4work.databinding.BaseDialogFragmentBinding
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.setMargin

class EmailDialog: BaseDialogFragment<BaseDialogFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.base_dialog_fragment;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Margins are applied before the content is filled in.
        setDimens()
        this.binding.ivLogo.setImageResource(R.drawable.ic_edit_email_dialog)
        this.binding.tvH1.text = getString(R.string.editprofile_popup_title)
        this.binding.tvH2.text = getString(R.string.editprofile_popup_subtitle)
        this.binding.btnOk.onClick {
            this.dismiss()
        }
        this.binding.ivClose.onClick {
            this.dismiss()
        }
        // The OK button's background comes from the branding helper and replaces the layout's
        // default.
        this.binding.btnOk.background=getBrandingButtonBackground()
    }

    private fun setDimens() {
        // Margin values are passed in setMargin's own argument order and units.
        this.binding.ivLogo.setMargin(50, 0, 0, 0)
        this.binding.tvH1.setMargin(24, 0, 0, 0)
        this.binding.tvH2.setMargin(15, 0, 0, 0)
        this.binding.btnOk.setMargin(45, 0, 35, 0)
    }

}
