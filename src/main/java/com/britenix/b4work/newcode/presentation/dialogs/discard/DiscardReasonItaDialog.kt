/*
 * Collects the reason for discarding an invitation and passes it to the presenter. The invitation
 * id comes from the fragment arguments and goes to the presenter when the view is created.
 * Checking a radio option reports the matching reason to the presenter, and choosing "Other" also
 * reveals a text field whose content decides whether the action button works. The action button
 * starts disabled, and tapping it submits the field's text.
 */
package com.britenix.b4work.newcode.presentation.dialogs.discard

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.BasePDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.afterTextChanged
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getString
import com.britenix.b4work.newcode.presentation.extensions.invisible
import com.britenix.b4work.newcode.presentation.extensions.show
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class DiscardReasonItaDialog : BasePDialogFragment<DiscardItaPresenter>(), DiscardItaPresenter.Contract {
    override val layoutId = R.layout.dialog_ita_discard

    override fun iniPresenter() {
        presenter = get { parametersOf(this@DiscardReasonItaDialog) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts disabled so nothing can be sent before an option is chosen;
        // requireView is usable here because the view already exists.
        disabledButton()
        // If no arguments were given, the presenter never receives an id; if the key is absent, an
        // empty string is passed.
        arguments?.let { bundle ->
            presenter.setInvitationId(bundle.getString(INVITATION_ID, ""))
        }
        view.findViewById<AppCompatTextView>(R.id.tvBack).setOnClickListener { dismiss() }
        view.findViewById<RadioGroup>(R.id.rgOptions).setOnCheckedChangeListener { _, checkedId ->
            view.findViewById<View>(R.id.etOther).invisible()
            enableButton()
            when (checkedId) {
                R.id.rbWorking -> presenter.onOptionClicked(DiscardITAReason.WORKING)
                R.id.rbLocation -> presenter.onOptionClicked(DiscardITAReason.LOCATION)
                R.id.rbNotInterested -> presenter.onOptionClicked(DiscardITAReason.NOT_INTERESTED)
                R.id.rbOther -> {
                    presenter.onOptionClicked(DiscardITAReason.OTHER)
                    view.findViewById<View>(R.id.etOther).show()
                    // "Other" needs text, so the button stays off while the field is blank
                    // and afterTextChanged enables it on non-blank input.
                    if (view.findViewById<EditText>(R.id.etOther).getString().isBlank()) disabledButton()
                }
            }
        }
        // Runs on each edit and makes the button follow the text: blank disables it, anything else
        // enables it.
        view.findViewById<EditText>(R.id.etOther).afterTextChanged {
            if (it.isBlank()) disabledButton() else enableButton()
        }
        view.findViewById<AppCompatButton>(R.id.btnAction).setOnClickListener {
            // The field's text is sent whichever option is checked, so it may be empty or stale
            // for the fixed reasons.
            val other = view.findViewById<EditText>(R.id.etOther).getString()
            presenter.submitReason(other)
        }
    }

    /**
     * A disabled button is both non-clickable and drawn at half opacity; enableButton reverses
     * both.
     */
    private fun disabledButton() {
        requireView().findViewById<View>(R.id.btnAction).clickable(false)
        requireView().findViewById<AppCompatButton>(R.id.btnAction).alpha = 0.5f
    }

    private fun enableButton() {
        requireView().findViewById<View>(R.id.btnAction).clickable(true)
        requireView().findViewById<AppCompatButton>(R.id.btnAction).alpha = 1f
    }

    companion object {

        private const val INVITATION_ID = "INVITATION_ID"
        /**
         * Builds the bundle that onViewCreated reads back under INVITATION_ID.
         */
        fun buildArgs(invitationId: String) = bundleOf(INVITATION_ID to invitationId)
    }

    override fun changeBrandColor(color: String) {
        // Replaces only the action button's background with the brand-coloured one.
        requireView().findViewById<AppCompatButton>(R.id.btnAction).background =
                getBrandingButtonBackground(this, getColor(color))
    }
}
