/*
 * Drives the verification screen from the authState slice of the RState store. newState reacts to
 * three AuthState cases by showing the email or navigating, and handlerError maps four AuthError
 * types to messages. User actions become dispatched store actions, and analytics events go through
 * the same dispatch as AnalyticsAction.SendEvent. Resend and already-verified read the store's
 * current authState and act only when it is UserPendingValidation, the case that carries the user
 * form.
 */
package com.britenix.b4work.newcode.presentation.login.validation

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.account.AuthError
import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.account.ChangeEmailAction
import com.britenix.b4work.domain.account.SendEmailVerificationAction
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.LoginAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class ValidationPresenter(
    override var ui: Contract?,
    private val store: Store<RState>
) : RPresenter<ValidationPresenter.Contract, AuthState>(ui, store) {

    interface Contract : RPresenter.View {
        fun openEmailApp()
        fun openHomeView()
        fun openChangeEmail()
        fun showNotValidatedError()
        fun showGeneralError()
        fun showEmail(email: String)
        fun showEmailValidationError()
        fun showEmailValidationSendMessage()
    }

    /**
     * Only this slice reaches newState.
     */
    override fun selector(state: RState): AuthState = state.authState

    /**
     * The three checks are separate ifs, and any other AuthState case leaves the UI unchanged.
     * Each call is skipped while ui is null.
     */
    override fun newState(state: AuthState) {
        super.newState(state)
        if (state is AuthState.UserPendingValidation) {
            ui?.showEmail(state.userForm.email)
        }
        if (state is AuthState.ChangeEmail) {
            ui?.openChangeEmail()
        }
        if (state is AuthState.UserAuthenticated) {
            ui?.openHomeView()
        }
    }

    /**
     * Any error not listed falls through the when with no effect on the UI.
     */
    override fun handlerError(error: ErrorState) {
        when (error) {
            is AuthError.AccountNotValidated -> ui?.showNotValidatedError()
            is AuthError.LoginUserNotFound -> ui?.showGeneralError()
            is AuthError.LoginError -> ui?.showGeneralError()
            is AuthError.EmailValidationError -> ui?.showEmailValidationError()
        }
    }

    fun onOpenEmailClicked() {
        track(Event("verification_open_email"))
        ui?.openEmailApp()
    }

    fun onSendVerificationClicked() {
        track(Event("verification_resend_email"))
    }

    /**
     * The confirmation toast is shown right after dispatch, not after the send succeeds. If the
     * state is not pending, nothing is sent or shown.
     */
    fun resendVerification() {
        val authState = store.state.authState
        if (authState is AuthState.UserPendingValidation) {
            dispatch(SendEmailVerificationAction(authState.userForm.email))
            ui?.showEmailValidationSendMessage()
        }
    }

    fun onChangeEmailClicked() {
        track(Event("verification_change_email"))
    }

    fun changeEmail(email: String) = dispatch(ChangeEmailAction(email))


    private fun track(event: Event) = dispatch(AnalyticsAction.SendEvent(event))


    /**
     * Dispatches login again with the stored form. A resulting UserAuthenticated state opens home
     * through newState, while an AccountNotValidated error shows the not-validated toast.
     */
    fun onVerifyClicked() {
        track(Event("verification_already_verified"))
        val authState = store.state.authState
        if (authState is AuthState.UserPendingValidation) {
            dispatch(LoginAction(authState.userForm))
        }

    }
}
