/*
 * Two-button dialog shown after a first job application. It fills the shared two-button layout
 * with its own icon and strings. Pressing the first button publishes the applied job id on RxBus,
 * then dismisses the dialog. Callers must build its arguments with buildArgs, which stores the job
 * id under a private key.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.BaseTwoButtonDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.InscriptionDetailEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.setMargin

class AfterFirstApplyDialog : BaseTwoButtonDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.offers_first_apply_popup_title)
        val description = getString(R.string.offers_first_apply_popup_desc)
        val btnOneText = getString(R.string.offers_first_apply_popup_first_button)
        val btnTwoText = getString(R.string.offers_first_apply_popup_second_button)
        setupView(R.drawable.ic_first_apply_dialog, title, description, btnOneText, btnTwoText)
    }

    override fun onBtnOneClicked() {
        super.onBtnOneClicked()
        // Dismissal happens only when arguments exist, so without them the first button leaves the
        // dialog open. A missing job id skips the event but still dismisses.
        arguments?.let { args ->
            args.getString(APPLIED_JOB)?.let { RxBus.publish(InscriptionDetailEvent(it)) }
            dismiss()
        }
    }

    /**
     * The view!! calls throw if this runs before the view is created or after it is destroyed.
     */
    override fun setDimens() {
        view!!.findViewById<View>(R.id.iv_logo).setMargin(40, 0, 0, 0)
        view!!.findViewById<View>(R.id.tv_h1).setMargin(19, 0, 0, 0)
        view!!.findViewById<View>(R.id.tv_h2).setMargin(10, 0, 0, 0)
        view!!.findViewById<View>(R.id.btn_one).setMargin(40, 0, 0, 0)
        view!!.findViewById<View>(R.id.btn_two).setMargin(15, 0, 35, 0)
    }

    companion object {
        private const val APPLIED_JOB = "APPLIED_JOB"
        fun buildArgs(jobId: String): Bundle = bundleOf(APPLIED_JOB to jobId)
    }
}
