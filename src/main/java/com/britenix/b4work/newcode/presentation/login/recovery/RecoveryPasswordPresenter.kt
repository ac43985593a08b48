/*
 * Validates a reset email and dispatches a ResetPasswordAction to the rekotlin store, selecting
 * authState from the global state. A reset failure comes back through handlerError, which tells
 * the UI to show an error.
 */
package com.britenix.b4work.newcode.presentation.login.recovery

import android.util.Patterns
import com.britenix.b4work.domain.account.AuthError
import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.account.ResetPasswordAction
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class RecoveryPasswordPresenter(override var ui: Contract?, val store: Store<RState>) :
    RPresenter<RecoveryPasswordPresenter.Contract, AuthState>(
        ui, store
    ) {

    override fun selector(state: RState) = state.authState

    override fun handlerError(error: ErrorState) {
        super.handlerError(error)

        // Only ResetPasswordError gets a UI reaction here. Other errors get only the base
        // handling.
        when (error) {
            is AuthError.ResetPasswordError -> ui?.showResetPasswordError()
        }
    }

    fun onRecoverClicked(email: String) {
        // Requires a full match of Android's EMAIL_ADDRESS pattern, so an empty string or text
        // without "@" fails.
        if (isValidEmail(email)) {
            sendResetPassword(email)
            // The confirmation is shown right after dispatch, before any result is known.
            ui?.showConfirmationView(email)
        } else
            ui?.showInvalidEmailError()
    }

    fun sendResetPassword(email: String) {
        dispatch(ResetPasswordAction(email))
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS
            .matcher(email)
            .matches()
    }

    interface Contract : RPresenter.View {

        fun showInvalidEmailError()

        fun showConfirmationView(email: String)

        fun showResetPasswordError()
    }

}
