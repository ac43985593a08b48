/*
 * Fills the base two-button dialog in onViewCreated, then sends the second button to the host
 * activity when that activity implements HomeActivityPresenter.Contract. Any other host only sees
 * the dialog close. The no-argument constructor falls back to a fresh ProfileStatusModel().
 */
package com.britenix.b4work.dialog

import android.os.Bundle
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.newcode.presentation.appHome.HomeActivityPresenter
import com.britenix.b4work.newcode.presentation.base.BaseTwoButtonDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.setMargin

/**
 * Shown instead of applying while the profile is incomplete: names the missing fields and opens
 * the CV, or the personal data when only those are missing.
 */
class DialogLockFragment(
    private val profileStatusModel: ProfileStatusModel = ProfileStatusModel()
) : BaseTwoButtonDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fields = profileStatusModel.getEmptyProfileFields()
            .joinToString { ProfileFieldEnum.getById(it).getDisplayName(context) }
        val desc = getString(R.string.new_feature_cv_complete_desc)
        setupView(
            R.drawable.ic_first_apply_dialog,
            getString(R.string.new_feature_cv_complete_title),
            if (fields.isEmpty()) desc else "$desc\n$fields",
            getString(R.string.general_continue)
        )
    }

    override fun onBtnTwoClicked() {
        (activity as? HomeActivityPresenter.Contract)?.let {
            if (profileStatusModel.isCvCompleted()) {
                it.openEditProfile(profileStatusModel)
            } else {
                it.openCV(profileStatusModel)
            }
        }
        // Runs whether or not the host matched the contract.
        dismiss()
    }

    override fun setDimens() {
        // Needs the fragment's view to exist, because view!! throws otherwise.
        view!!.findViewById<View>(R.id.iv_logo).setMargin(40, 0, 0, 0)
        view!!.findViewById<View>(R.id.tv_h1).setMargin(19, 0, 0, 0)
        view!!.findViewById<View>(R.id.tv_h2).setMargin(10, 0, 0, 0)
        view!!.findViewById<View>(R.id.btn_one).setMargin(40, 0, 0, 0)
        view!!.findViewById<View>(R.id.btn_two).setMargin(15, 0, 35, 0)
    }
}
