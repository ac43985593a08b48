/*
 * Connects the email screen to the ReKotlin store. checkEmail dispatches CheckEmailAction and
 * shows loading. The selector narrows RState to authState, and each new AuthState is turned into
 * one Contract call. Any error hides loading, and an AuthError also shows the error toast.
 */
package com.britenix.b4work.newcode.presentation.login.checkEmail

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.account.AuthError
import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.account.CheckEmailAction
import com.britenix.b4work.domain.account.SocialAuthAction
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.UpdateVersionCodeAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class CheckEmailPresenter(
    override var ui: Contract?,
    store: Store<RState>
) : RPresenter<CheckEmailPresenter.Contract, AuthState>(ui, store) {


    interface Contract : View {
        fun showEmail(email: String)
        fun showSocialLoginError()
        fun goToLogin()
        fun goToSignup()
        fun goToHome()
    }

    override fun selector(state: RState): AuthState {
        return state.authState
    }

    /**
     * States are matched by type in separate checks. SignupUser and LoginUser/UserNotValidated
     * both dispatch UpdateVersionCodeAction before navigating. ChangeEmail refills the field, and
     * UserAuthenticated is tracked before going home.
     */
    override fun newState(state: AuthState) {
        super.newState(state)
        if (state is AuthState.SignupUser) {
            dispatch(UpdateVersionCodeAction(247))
            ui?.goToSignup()
        }

        if (state is AuthState.LoginUser || state is AuthState.UserNotValidated) {
            dispatch(UpdateVersionCodeAction(247))
            ui?.goToLogin()
        }

        if (state is AuthState.ChangeEmail) {
            ui?.showEmail(state.email)
        }

        if (state is AuthState.UserAuthenticated) {
            track(Event("verification_already_verified"))
            ui?.goToHome()
        }
    }

    override fun handlerError(error: ErrorState) {
        super.handlerError(error)

        if (error is AuthError) {
            ui?.showSocialLoginError()
        }

        // This runs for every error, not only AuthError, so the loading started by checkEmail is
        // always cleared on failure.
        ui?.showLoading(false)
    }

    fun checkEmail(email: String) {
        dispatch(CheckEmailAction(email))
        ui?.showLoading(true)
    }

    /**
     * The social login result is dispatched to the store, and its outcome arrives through newState
     * or handlerError like the email check.
     */
    fun onSocialAuth(userForm: AuthUserForm) {
        dispatch(SocialAuthAction(userForm))
    }


    fun onUserSocialLoginCancel(authMode: String) {
        track(Event("login_user_cancel").with("method", authMode))
    }

    // Analytics

    private fun track(event: Event) {
        // Analytics events go through the same store dispatch as other actions.
        dispatch(AnalyticsAction.SendEvent(event))
    }
}
