/*
 * Presenter for the sign-up screen. It follows the auth slice of the store state, turns it into
 * Contract calls, and turns user actions into dispatched actions. A SignupUser state sets the
 * privacy flag and picks the organic or bind variant. UserPendingValidation hides the loader,
 * opens validation and logs a register_user analytics event. Submitting checks the password
 * locally before dispatching the sign-up action and showing the loader, and errors other than
 * NoError are acknowledged and the loader hidden.
 */
package com.britenix.b4work.newcode.presentation.login.signup

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.account.AuthError
import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.account.ChangeEmailAction
import com.britenix.b4work.domain.dto.AuthMode
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.dto.ProcessType
import com.britenix.b4work.domain.error.ErrorManagedAction
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.error.GlobalError
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.SignupOrganicUserAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store
import java.util.regex.Pattern

class SignupPresenter(
    ui: Contract?,
    val store: Store<RState>
) :
    RPresenter<SignupPresenter.Contract, AuthState>(ui, store) {

    override var ui: Contract? = ui

    /**
     * Only the authState slice reaches newState.
     */
    override fun selector(state: RState): AuthState {
        return state.authState
    }

    override fun newState(state: AuthState) {
        super.newState(state)
        onSignupState(state)
        onSignupSuccess(state)
    }

    /**
     * A sign-up error also shows a toast. Any error other than NoError is acknowledged with
     * ErrorManagedAction and ends loading, so a failed submit does not leave the loader showing.
     */
    override fun handlerError(error: ErrorState) {
        super.handlerError(error)
        if (error is AuthError.SignupError) {
            ui?.showSubmitError()
        }
        if (error !is GlobalError.NoError) {
            dispatch(ErrorManagedAction)
            hideLoader()
        }
    }

    /**
     * An invalid password only flags the field, with nothing dispatched and no loader shown.
     */
    fun onSubmitClicked(email: String, pwd: String) {
        if (isValidPwd(pwd)) {
            dispatch(SignupOrganicUserAction(AuthUserForm(email, pwd, localeId = LocaleManager.getLanguage(), versionCode = 247)))
            showLoader()
        } else {
            ui?.showPasswordError()
        }
    }

    fun changeEmail(email: String) {
        dispatch(ChangeEmailAction(email))
    }

    private fun showLoader() {
        ui?.showLoading(true)
    }

    private fun hideLoader() {
        ui?.showLoading(false)
    }

    private fun onSignupSuccess(state: AuthState) {
        if (state is AuthState.UserPendingValidation) {
            hideLoader()
            ui?.openValidation()
            sendAnalyticsEvent()
        }
    }

    /**
     * Needs at least 8 characters, only ASCII letters and digits, with at least one lowercase
     * letter, one uppercase letter and one digit. Abcdef12 passes, abcdef12 fails for lack of an
     * uppercase letter, and Abcdef1! fails on the '!'.
     */
    private fun isValidPwd(text: String): Boolean {
        return text.isNotBlank() && Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}\$").matcher(text).matches()
    }

    private fun sendAnalyticsEvent() {
        dispatch(
            AnalyticsAction.SendEvent(
                Event("register_user")
                    .with("method", AuthMode.NATIVE.toString())
            )
        )
    }

    private fun onSignupState(state: AuthState) {
        if (state is AuthState.SignupUser) {
            ui?.togglePrivacyCheck(state.privacyCheck)
            if (state.type == ProcessType.ORGANIC_SIGNUP) {
                ui?.showOrganicView(state.email)
            } else {
                ui?.showBindView(state.email)
            }
        }
    }

    interface Contract : RPresenter.View {
        fun showOrganicView(email: String)
        fun showBindView(email: String)
        fun showSubmitError()
        fun showPasswordError()
        fun openValidation()
        fun togglePrivacyCheck(privacyCheck: Boolean)
    }
}
