/*
 * Login screen that reads the email and password fields, forwards taps and back presses to a
 * LoginPresenter, and carries out the presenter's Contract callbacks by showing errors, toasts or
 * moving to another screen. Koin builds the presenter with this fragment as its parameter, and
 * setPresenterUi then assigns the fragment as the presenter's ui. The presenter decides what
 * happens next, and the fragment only renders or navigates. A successful login starts HomeActivity
 * as a fresh task, so the login screens do not remain behind it.
 */
package com.britenix.b4work.newcode.presentation.login.login

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController

import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setDisplayHome
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.getString
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import com.britenix.b4work.newcode.presentation.extensions.onBackPressedCallback
import com.britenix.b4work.newcode.presentation.extensions.toast
import com.britenix.b4work.newcode.presentation.login.recovery.RecoveryPasswordFragment

import kotlinx.android.synthetic.main.fmt_auth_login.*

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class LoginFragment : RBasePFragment<LoginPresenter>(), LoginPresenter.Contract {
    /**
     * Lazy, so findNavController is looked up on first use, after the fragment is attached to its
     * navigation host, rather than when the fragment is constructed.
     */
    private val navController by lazy { findNavController() }

    override val layoutId: Int = R.layout.fmt_auth_login

    override fun iniPresenter() {
        // Koin resolves the presenter type from the property and passes this fragment as the
        // constructor parameter, which becomes the presenter's initial ui.
        presenter = getKoin().get { parametersOf(this@LoginFragment) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed email is dispatched through the presenter before the pop, so the store holds
        // whatever the user entered even when they leave without submitting.
        onBackPressedCallback {
            presenter.changeEmail(getEmail())
            navController.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHome(true)
        setupLoginView()

        onRecoveryClicked()
        onSubmitClicked()
    }

    /**
     * The loader is hidden here because a login request is in flight when a wrong-password result
     * arrives.
     */
    override fun onWrongPwd() {
        hideLoader()
        showPwdError()
        toast(getString(R.string.auth_login_wrong_credentials_desc))
    }

    override fun onSubmitError() {
        hideLoader()
        toast(getString(R.string.general_error))
    }

    // UI

    private fun onSubmitClicked() = with(btnAction) {
        // The keyboard is hidden first. The presenter then either starts loading or marks the
        // password field, so a blank password never reaches the store.
        setOnClickListener {
            hideKeyboard()
            presenter.onLoginClicked(getEmail(), getPwd())
        }
    }

    private fun onRecoveryClicked() = with(tvRecoveryPwd) {
        setOnClickListener {
            presenter.goToRecoveryEmail(getEmail())
        }
    }

    override fun showEmail(email: String) {
        tietEmail.setText(email)
    }

    override fun showPwdError() {
        tilPwd.error = " " // A blank message only highlights the field
    }

    override fun onEmailNotValidated() {
        navController.navigateSafe(
            R.id.open_validation_from_login_action
        )
    }

    override fun openRecoveryView(email: String) {
        navController.navigateSafe(
            R.id.open_recovery_action,
            RecoveryPasswordFragment.buildArgs(email)
        )
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity. The bundle passed to
     * navigate is empty.
     */
    override fun openHomeView() {
        activity?.let {
            val bundle = Bundle()
            val intent = Intent(it, HomeActivity::class.java)
            // Start home as a fresh task, clearing the login screens
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val destination: ActivityNavigator.Destination = ActivityNavigator(it)
                .createDestination()
                .setIntent(intent)
            ActivityNavigator(it).navigate(destination, bundle, null, null)
        }
    }

    /**
     * Sets up a shared layout for login: title and description text, password hint, a visible
     * recovery link and the button label.
     */
    private fun setupLoginView() {
        lcvComponent.setText(
            getString(R.string.auth_login_first_title),
            getString(R.string.auth_login_first_desc)
        )
        tilPwd.hint = getString(R.string.auth_login_password_placeholder)
        tvRecoveryPwd.visibility = View.VISIBLE
        btnAction.text = getString(R.string.auth_login_continue_button)
    }

    /**
     * Reads the current text through the getString extension, and the result is passed unchanged
     * to the presenter.
     */
    private fun getEmail() = tietEmail.getString()

    private fun getPwd() = tietPwd.getString()
}
