/*
 * Presenter for the login screen that observes the authState part of a ReKotlin store and turns
 * state changes and auth errors into Contract calls on the view. User actions become dispatched
 * actions: a login form tagged with the current language, email changes, and analytics events. For
 * an unvalidated account, it takes the pending form from the current LoggingUser state and
 * dispatches both a pending-validation action and a verification-email request. Every call to the
 * view uses ui?., so nothing happens while no view is attached.
 */
package com.britenix.b4work.newcode.presentation.login.login

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.account.AuthError
import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.account.ChangeEmailAction
import com.britenix.b4work.domain.account.SendEmailVerificationAction
import com.britenix.b4work.domain.account.UserPendingValidationAction
import com.britenix.b4work.domain.dto.AuthMode
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.error.GlobalError
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.LoginAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.base.RPresenter

import org.rekotlin.Store

class LoginPresenter(override var ui: Contract?, val store: Store<RState>) :
    RPresenter<LoginPresenter.Contract, AuthState>(ui, store) {

    interface Contract : RPresenter.View {
        fun onWrongPwd()
        fun showPwdError()
        fun showEmail(email: String)
        fun onSubmitError()
        fun onEmailNotValidated()
        fun openRecoveryView(email: String)
        fun openHomeView()
    }

    override fun selector(state: RState) = state.authState

    /**
     * These are separate if checks rather than a when. Both LoginUser and UserNotValidated refill
     * the email field from state.
     */
    override fun newState(state: AuthState) {
        super.newState(state)

        if (state is AuthState.LoginUser)
            ui?.showEmail(state.email)

        if (state is AuthState.UserNotValidated)
            ui?.showEmail(state.email)

        // The login event is dispatched before navigating, while this presenter is still attached.
        if (state is AuthState.UserAuthenticated) {
            trackLoginEvent()
            ui?.openHomeView()
        }

        if (state is AuthState.UserPendingValidation)
            ui?.onEmailNotValidated()
    }

    override fun handlerError(error: ErrorState) {
        when (error) {
            is AuthError.LoginWrongPassword ->
                ui?.onWrongPwd()

            is AuthError.AccountNotValidated ->
                (store.state.authState as? AuthState.LoggingUser)?.let {
                    // This runs only if the current auth state is LoggingUser. In any other state,
                    // an AccountNotValidated error dispatches nothing, and only the loading
                    // indicator is cleared below.
                    dispatch(
                        UserPendingValidationAction(
                            it.userForm
                        )
                    )
                    // Send verification Email
                    dispatch(
                        SendEmailVerificationAction(
                            it.userForm.email
                        )
                    )
                }

            is AuthError.LoginUserNotFound,
            is AuthError.LoginError -> ui?.onSubmitError()
        }

        // The loading indicator is hidden for every error except GlobalError.NoError, including
        // errors the first when does not match.
        when (error) {
            GlobalError.NoError -> Unit
            else -> ui?.showLoading(false)
        }
    }

    // User Actions

    fun goToRecoveryEmail(email: String) {
        track(Event("forget_password_clicked"))
        ui?.openRecoveryView(email)
    }

    fun onLoginClicked(email: String, pwd: String) {
        // Only the password is checked, and only for blank text: "  " shows the password error
        // with no dispatch, while any email text is sent as typed.
        if (isPwdValid(pwd)) {
            // The current language from LocaleManager is sent as localeId along with the
            // credentials.
            val form = AuthUserForm(email, pwd, localeId = LocaleManager.getLanguage())
            dispatch(LoginAction(form))
            ui?.showLoading(true)
        } else
            ui?.showPwdError()
    }

    fun changeEmail(email: String) {
        dispatch(ChangeEmailAction(email))
    }

    // Validators

    private fun isPwdValid(pwd: String) = pwd.isNotBlank()

    private fun track(event: Event) {
        dispatch(AnalyticsAction.SendEvent(event))
    }

    /**
     * Tags the login event with method set to the NATIVE auth mode.
     */
    private fun trackLoginEvent() {
        val event = Event("login_user")
            .with("method", AuthMode.NATIVE.toString())

        dispatch(AnalyticsAction.SendEvent(event))
    }

}
