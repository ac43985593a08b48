/*
 * Shows a screen while an account waits for email verification. It wires four click targets to
 * ValidationPresenter and implements the presenter's Contract so the presenter can drive the
 * screen back. Each click reports to the presenter first, which records an analytics event. Resend
 * and change email then ask for confirmation in a dialog before the presenter dispatches the real
 * store action. The presenter sends back the shown email, error toasts and navigation, to change
 * email or to home, through the Contract methods.
 */
package com.britenix.b4work.newcode.presentation.login.validation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setDisplayHome
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.toast
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ValidationFragment : RBasePFragment<ValidationPresenter>(), ValidationPresenter.Contract {

    override val layoutId: Int = R.layout.fmt_validation
    private val navController by lazy { findNavController() }

    /**
     * Koin resolves the presenter and passes this fragment as its ui constructor argument.
     */
    override fun iniPresenter() {
        presenter = get<ValidationPresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDisplayHome(false)

        // The listeners are attached after super.onViewCreated because each one finds its view
        // through requireView.
        onOpenEmailClicked()
        onSendVerificationClicked()
        onChangeEmailClicked()
        onAlreadyVerifiedClicked()
    }

    private fun onAlreadyVerifiedClicked() = requireView().findViewById<AppCompatButton>(R.id.btnVerified)
        .setOnClickListener { presenter.onVerifyClicked() }

    private fun onChangeEmailClicked() = requireView().findViewById<AppCompatTextView>(R.id.tvChangeEmail)
        .setOnClickListener {
            // The analytics event fires on the tap itself, so it is recorded even if the dialog is
            // then cancelled.
            presenter.onChangeEmailClicked()
            showDialog(
                getString(R.string.verify_change_email_popup_title),
                getString(R.string.verify_change_email_popup_desc)
            ) {
                // The address is read from the tvEmail text when OK is pressed, and showEmail
                // fills that text from the pending-validation state.
                val email = requireView().findViewById<AppCompatTextView>(R.id.tvEmail).text.toString()
                presenter.changeEmail(email)
            }
        }

    private fun onSendVerificationClicked() = requireView().findViewById<AppCompatTextView>(R.id.tvResend)
        .setOnClickListener {
            // The presenter's resendVerification runs only on OK, and it does nothing unless the
            // auth state is still pending validation.
            presenter.onSendVerificationClicked()
            showDialog(
                getString(R.string.verify_resend_popup_title),
                getString(R.string.verify_resend_popup_desc),
                presenter::resendVerification
            )
        }

    /**
     * Builds a cancellable dialog where the action runs only from OK. Cancel has no listener, so
     * it just closes the dialog.
     */
    private fun showDialog(title: String, msg: String, action: () -> Unit) {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.general_ok)) { _, _ -> action() }
        builder.setCancelable(true)
        builder.setNegativeButton(getString(R.string.general_cancel), null)
        builder.show()
    }

    private fun onOpenEmailClicked() = requireView().findViewById<AppCompatButton>(R.id.btnOpenEmail)
        .setOnClickListener { presenter.onOpenEmailClicked() }

    override fun showEmail(email: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvEmail).text = email
    }

    /**
     * The activity is passed as it is, so this call can receive null when the fragment is
     * detached.
     */
    override fun openEmailApp() = NavigatorHelperIntent.navigateToEmailClient(activity)

    override fun openChangeEmail() = navController.navigateSafe(R.id.open_checkemail_from_validation_action)

    override fun showNotValidatedError() {
        toast(getString(R.string.verify_not_validated_desc))
    }

    override fun showGeneralError() {
        toast(getString(R.string.general_server_error_title))
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun openHomeView() {
        activity?.let {
            val bundle = Bundle()
            // Start home as a fresh task, clearing the login flow
            val intent = Intent(it, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val destination = ActivityNavigator(it)
                .createDestination()
                .setIntent(intent)
            // Navigates with an empty bundle and no navigation options, so the intent flags alone
            // decide how the task is replaced.
            ActivityNavigator(it).navigate(destination, bundle, null, null)
        }
    }

    /**
     * Email validation failures reuse the general server error toast.
     */
    override fun showEmailValidationError() = showGeneralError()

    override fun showEmailValidationSendMessage() {
        toast(getString(R.string.verify_resend_done_subtitle))
    }

}
