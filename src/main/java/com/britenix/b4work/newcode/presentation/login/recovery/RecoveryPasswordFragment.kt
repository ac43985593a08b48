/*
 * Screen that asks for a password-reset email and then shows a confirmation. On view creation it
 * pre-fills the email field from its arguments and wires three click listeners. The recovery
 * button sends the typed address to the presenter, which validates it and calls back through the
 * Contract methods to show a toast or the confirmation. The confirmation swaps the recovery
 * container for one showing the address. The resend link reuses that shown address.
 */
package com.britenix.b4work.newcode.presentation.login.recovery

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setDisplayHome
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.getString
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toast
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class RecoveryPasswordFragment : RBasePFragment<RecoveryPasswordPresenter>(),
    RecoveryPasswordPresenter.Contract {

    companion object {

        /**
         * Argument key that buildArgs writes and onViewCreated reads back.
         */
        private const val USER_EMAIL = "USER_EMAIL"

        fun buildArgs(email: String): Bundle = bundleOf(
            USER_EMAIL to email
        )
    }

    override fun iniPresenter() {
        // Resolves the presenter from Koin's root scope, passing this fragment as the injection
        // parameter.
        presenter = getKoin().scopeRegistry.rootScope.get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        this.presenter.ui = this
    }

    override val layoutId: Int
        get() = R.layout.fmt_recovery

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHome(true)

        // The cast to non-null String throws if the fragment was created without buildArgs
        // arguments.
        val email = arguments?.getString(USER_EMAIL) as String

        // Each helper below finds its views through requireView(), which is available once
        // onViewCreated runs.
        setEmail(email)
        onRecoveryClicked()
        onOpenEmailClicked()
        resendPassword()
    }

    override fun showInvalidEmailError() {
        toast(getString(R.string.general_email_error))
    }

    override fun showConfirmationView(email: String) {
        // tvEmail keeps the submitted address, which the resend link later reads.
        requireView().findViewById<AppCompatTextView>(R.id.tvEmail).text = email
        requireView().findViewById<View>(R.id.confirmation_container).show()
        requireView().findViewById<View>(R.id.recovery_container).hide()
    }

    override fun showResetPasswordError() {
        toast(getString(R.string.general_server_error_title))
    }

    private fun onOpenEmailClicked() {
        requireView().findViewById<AppCompatButton>(R.id.btnOpenEmail).setOnClickListener {

            NavigatorHelperIntent.navigateToEmailClient(activity)

        }
    }

    private fun onRecoveryClicked() {
        requireView().findViewById<AppCompatButton>(R.id.btnRecovery).setOnClickListener {

            hideKeyboard()
            val tietEmail = requireView().findViewById<EditText>(R.id.tietEmail)
            // Validation is left to the presenter, so any text, including an empty field, is
            // passed on.
            presenter.onRecoverClicked(tietEmail.getString())
        }
    }

    private fun resendPassword() {
        requireView().findViewById<AppCompatTextView>(R.id.tvResend).setOnClickListener {
            // This sends the address confirmed in tvEmail rather than the editable field, and it
            // calls sendResetPassword directly, so it skips validation.
            presenter.sendResetPassword(requireView().findViewById<AppCompatTextView>(R.id.tvEmail).text.toString())
            // The toast appears at once without waiting for the result. A server failure later
            // arrives as showResetPasswordError.
            toast(getString(R.string.passchanged_mail_sent) + " " + getString(R.string.passchanged_review_mail))
        }
    }

    private fun setEmail(email: String) {
        requireView().findViewById<TextInputEditText>(R.id.tietEmail).setText(email)
    }
}
