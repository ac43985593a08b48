/*
 * Drives the email-entry step of login: the user types an email, must tick the privacy checkbox to
 * activate Next, and a locally validated, normalized address is passed to the presenter. The
 * presenter watches the auth state and calls back through the Contract methods to navigate to
 * login, signup or home, or to show an error toast. The presenter comes from Koin with this
 * fragment as its parameter, and setPresenterUi attaches the fragment as its ui. The checkbox
 * state is the only gate on the Next button.
 */
package com.britenix.b4work.newcode.presentation.login.checkEmail

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setDisplayHome
import com.britenix.b4work.newcode.dev.EnvironmentListDialogFragment
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.afterTextChanged
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.getString
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.makeTextViewResizable
import com.britenix.b4work.newcode.presentation.extensions.onBackPressedCallback
import com.britenix.b4work.newcode.presentation.extensions.showKeyboard
import com.britenix.b4work.newcode.presentation.extensions.toast
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import kotlinx.android.synthetic.main.fmt_login.*
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import java.util.Locale

class CheckEmailFragment : RBasePFragment<CheckEmailPresenter>(), CheckEmailPresenter.Contract {

    /**
     * Lazy, so the NavController lookup is deferred until the first navigation call rather than
     * done at construction.
     */
    private val navController by lazy { findNavController() }

    override val layoutId = R.layout.fmt_login

    // region Override Methods
    override fun iniPresenter() {
        // Koin builds the presenter with this fragment as the parameter, which matches the
        // presenter's Contract constructor argument.
        presenter = getKoin().get { parametersOf(this@CheckEmailFragment) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back on this screen finishes every activity in the task through finishAffinity instead
        // of popping the back stack.
        onBackPressedCallback { activity?.finishAffinity() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHome(false)
        setupTerms()
        onCtaClicked()
        onTextChangedListener()
        // The change listener fires only on later toggles, so the button is synced once here; for
        // example, an unchecked box at start leaves Next unclickable at alpha 0.4.
        enabledButtons(this.getPrivacyChecked())
        setUpDevViews()
    }
    // endregion

    // region Override CheckEmailPresenter.Contract Methods
    override fun showEmail(email: String) {
        tietEmail.setText(email)
    }

    override fun showSocialLoginError() {
        toast(getString(R.string.general_server_error_title))
    }

    override fun goToLogin() {
        navController.navigateSafe(R.id.open_login_action)
    }

    override fun goToSignup() {
        navController.navigateSafe(R.id.open_signup_action)
    }

    /**
     * The NEW_TASK and CLEAR_TASK flags start HomeActivity in a fresh task, so Back from home
     * cannot return to this login screen.
     */
    override fun goToHome() {
        activity?.let {
            ActivityNavigator(it).apply {
                navigate(
                    ActivityNavigator(it)
                        .createDestination()
                        .setIntent(
                            Intent(
                                it,
                                HomeActivity::class.java
                            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                        ),
                    Bundle(),
                    null,
                    null
                )
            }
        }
    }
    // endregion

    private fun setUpDevViews() {
        login_text_app_version.hide()
        login_button_dev.hide()
    }

    // region Click on buttons
    private fun onTextChangedListener() {
        // The error is cleared only once the text becomes a valid email, so a shown error stays
        // through invalid edits.
        tietEmail.afterTextChanged {
            if (isValidEmail(it)) tilEmail.error = ""
        }
    }

    private fun onCtaClicked() {
        btnNext.setOnClickListener {
            var email: String = tietEmail.getString()
            email = email.lowercase(Locale.ROOT).trim()
            // Blank input only focuses the field and opens the keyboard, with no error message.
            if (email.isBlank()) {
                tietEmail.requestFocus()
                tietEmail.showKeyboard()
                return@setOnClickListener
            }
            if (!isValidEmail(email)) {
                showEmailError()
                return@setOnClickListener
            }
            // The keyboard is closed before the presenter shows loading.
            hideKeyboard()
            presenter.checkEmail(email)
        }

        login_button_dev.setOnClickListener {
            activity?.let {
                // The environment dialog is shown in the host activity's fragment manager with an
                // empty tag.
                EnvironmentListDialogFragment
                    .newInstance(1)
                    .show(it.supportFragmentManager, "")
            }
        }
    }
    // endregion

    // region Validations
    private fun showEmailError() {
        tilEmail.error = getString(R.string.general_email_error)
        tietEmail.requestFocus()
    }


    private fun getPrivacyChecked(): Boolean {
        return cbData.isChecked
    }


    private fun setupTerms() {
        // The method reference fits the OnCheckedChangeListener signature, and the handler
        // re-reads isChecked instead of using its arguments.
        cbData.setOnCheckedChangeListener(this::onTermsChecked)

        // The legal text is collapsible and uses separate see-more and see-less labels.
        tvTermsData.makeTextViewResizable(
            getString(R.string.emailcheck_first_legal),
            getString(R.string.emailcheck_first_legal_see_more_button),
            getString(R.string.emailcheck_first_legal_see_less_button)
        )
    }

    private fun onTermsChecked(button: CompoundButton?, checkChange: Boolean) {
        enabledButtons(getPrivacyChecked())
    }

    /**
     * The isNotBlank check short-circuits, so blank text never reaches the regex.
     */
    private fun isValidEmail(email: String) =
        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    // endregion

    // region Enabled / Disabled buttons
    private fun enabledButtons(isActive: Boolean) {
        // The button is gated by the clickable extension, and its alpha shows that state visually.
        btnNext.clickable(isActive)
        changeButtonsEnabledColor(isActive)
    }

    private fun changeButtonsEnabledColor(isActive: Boolean) {
        // Full opacity when active and 0.4 when inactive.
        val alphaValue = if (isActive) 1f else 0.4f
        btnNext.alpha = alphaValue
    }
    // endregion
}
