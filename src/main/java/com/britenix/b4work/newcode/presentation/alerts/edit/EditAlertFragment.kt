/*
 * Hosts the alert form in an edit mode: the screen's layout holds a child `CreateAlertFragment`,
 * and once the view exists this fragment passes it the alert to edit. The alert must arrive in the
 * arguments built by `buildArgs`, since reading it throws `IllegalStateException` when absent.
 */
package com.britenix.b4work.newcode.presentation.alerts.edit

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.newcode.presentation.alerts.create.AlertParameter
import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertFragment
import com.britenix.b4work.newcode.presentation.base.platform.BaseFragment
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar

class EditAlertFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fmt_edit_alerts

    companion object {
        private const val ALERT_PARAMETER = "ALERT_PARAMETER"

        fun buildArgs(alert: Alert): Bundle = bundleOf(
            ALERT_PARAMETER to alert
        )

        private fun EditAlertFragment.getAlert(): Alert = arguments
            ?.getParcelable(ALERT_PARAMETER)
            ?: throw IllegalStateException("Edit alert requires an alert as parameter")
    }

    /**
     * The cast throws if the layout holds no fragment with this id or holds a different type.
     */
    private fun getCreateFragment(): CreateAlertFragment = childFragmentManager
        .findFragmentById(R.id.createAlertFragment) as CreateAlertFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.alerts_company_channel_edition_section_nav_title)
        // Runs after `super.onViewCreated` so the child fragment from the layout can be found.
        getCreateFragment().alertParameter = AlertParameter.EditAlert(getAlert())
    }
}
