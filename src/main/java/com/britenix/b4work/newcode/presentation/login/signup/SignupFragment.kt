/*
 * Sign-up screen that reuses the login layout. It shows the email handed over by the presenter,
 * asks for a password and sends both to the presenter on submit. The presenter drives it through
 * the Contract callbacks. It first sets whether the terms checkbox applies, then fills the texts
 * for the organic or bind variant. A later pending-validation state makes it navigate to
 * validation. The terms checkbox gates the submit button unless the privacy block is hidden.
 */
package com.britenix.b4work.newcode.presentation.login.signup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setDisplayHome
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getString
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import com.britenix.b4work.newcode.presentation.extensions.makeTextViewResizable
import com.britenix.b4work.newcode.presentation.extensions.onBackPressedCallback
import com.britenix.b4work.newcode.presentation.extensions.setMarginLayoutParams
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.extensions.toast
import kotlinx.android.synthetic.main.fmt_auth_login.*
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class SignupFragment : RBasePFragment<SignupPresenter>(), SignupPresenter.Contract {

    override val layoutId: Int = R.layout.fmt_auth_login
    private val navController by lazy { findNavController() }
    /**
     * Read from the email field on each access, so it reflects whatever the user has typed rather
     * than the email the presenter first set.
     */
    private val email: String
        get() = tietEmail.getString()
    /**
     * Starts as true, so until the presenter reports otherwise the button is enabled only while
     * the terms box is checked.
     */
    private var showPrivacy: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On back, the typed email is dispatched to the store through the presenter before the
        // screen is popped, so an edit made here is not lost.
        onBackPressedCallback {
            presenter.changeEmail(email)
            navController.popBackStack()
        }
    }

    override fun iniPresenter() {
        presenter = get<SignupPresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHome(true)
        tvPwdRequirements.show()
        setUpTerms()
        btnAction.setOnClickListener {
            hideKeyboard()
            presenter.onSubmitClicked(email, tietPwd.getString())
        }
    }

    override fun togglePrivacyCheck(privacyCheck: Boolean) {
        this.showPrivacy = privacyCheck
        setUpTerms()
    }

    /**
     * Runs on view creation and again from togglePrivacyCheck, and each call replaces the checkbox
     * listener instead of adding a second one. The button is enabled when the box is checked or
     * the privacy block is hidden. For example, with showPrivacy false it stays enabled even with
     * the box unchecked.
     */
    private fun setUpTerms() {
        llTerms1.toggleVisibility(showPrivacy)
        enabledButtons(cbB4work.isChecked || !showPrivacy)
        cbB4work.setOnCheckedChangeListener { _, _ ->
            enabledButtons(cbB4work.isChecked || !showPrivacy)
        }
        tvTermsPrivacy.makeTextViewResizable(
            getText(R.string.emailcheck_second_legal),
            getString(R.string.emailcheck_second_legal_see_more_button),
            getString(R.string.emailcheck_second_legal_see_less_button)
        ) {
            navController.navigateSafe(R.id.open_terms_from_checkemail_action)
        }
    }

    /**
     * clickable controls input, while the alpha of 0.4 only gives the disabled look.
     */
    private fun enabledButtons(termChecked: Boolean) {
        btnAction.clickable(termChecked)
        btnAction.alpha = if (termChecked) 1f else 0.4f
    }

    override fun showOrganicView(email: String) {
        setUpView(email)
        lcvComponent.setText(
            getString(R.string.auth_register_first_title),
            getString(R.string.auth_register_organic_first_desc)
        )
        btnAction.text = getString(R.string.general_continue)
    }

    override fun showBindView(email: String) {
        setUpView(email)
        lcvComponent.setText(
            getString(R.string.auth_register_first_title),
            getString(R.string.auth_register_bind_first_desc)
        )
        btnAction.text = getString(R.string.general_continue)
    }

    /**
     * A single-space error puts the field into its error state without showing message text, and
     * the requirements text below turns red in its place.
     */
    override fun showPasswordError() {
        tilPwd.error = " "
        tvPwdRequirements.setTextColor(getColor(R.color.red_error))
        tvPwdRequirements.setMarginLayoutParams(-7, 0, 0, 0)
    }

    override fun openValidation() {
        navController.navigateSafe(R.id.open_validation_from_signup_action)
    }

    override fun showSubmitError() {
        toast(getString(R.string.general_error))
    }

    private fun setUpView(email: String) {
        tilPwd.hint = getString(R.string.auth_register_password_placeholder)
        tietEmail.setText(email)
    }
}
