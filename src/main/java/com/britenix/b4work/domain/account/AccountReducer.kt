/*
 * Reduces actions into the login/signup flow state and a separate auth error state, returning the
 * given state unchanged for any action neither reducer matches. authReducer picks the next
 * AuthState mostly straight from the action's payload. It hands email-check results to
 * checkEmailLoaded and session-status results to accountStatusLoaded. authErrorReducer turns
 * failure actions into AuthError objects, with loginError choosing among them by the error code.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.getCode
import com.britenix.b4work.domain.dto.EmailAccountStatusEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.dto.ValidationStatus
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.redux.DeleteAccountSuccessAction
import com.britenix.b4work.domain.redux.LoginAction
import com.britenix.b4work.domain.redux.LoginErrorAction
import com.britenix.b4work.domain.redux.LoginSuccessAction
import com.britenix.b4work.domain.redux.LogoutSuccessAction
import com.britenix.b4work.domain.redux.SignupErrorAction
import com.britenix.b4work.domain.redux.SignupSuccessAction
import com.britenix.b4work.domain.splash.BlockLoginAction

import org.rekotlin.Action

fun authReducer(action: Action, state: AuthState): AuthState {
    var newState: AuthState = state

    when (action) {
        is CheckEmailActionLoaded -> newState = checkEmailLoaded(action.entity, action)
        is LoginSuccessAction -> newState = AuthState.UserAuthenticated
        is SignupSuccessAction -> newState = AuthState.UserPendingValidation(action.userForm)
        // A user still pending validation keeps that state while logging in
        is LoginAction -> newState = state as? AuthState.UserPendingValidation ?: AuthState.LoggingUser(action.user)
        is LogoutSuccessAction, is DeleteAccountSuccessAction -> newState = AuthState.Loading
        is ChangeEmailAction -> newState = AuthState.ChangeEmail(action.email)
        is UserPendingValidationAction -> newState = AuthState.UserPendingValidation(action.userForm)
        is BlockLoginAction -> newState = AuthState.BlockLogin(action.appStatus)
        is AccountStatusLoaded -> newState = accountStatusLoaded(action, newState)
    }
    return newState
}

fun authErrorReducer(action: Action, state: ErrorState): ErrorState {
    var newState = state

    when (action) {
        is LoginErrorAction -> newState = loginError(action)
        is SignupErrorAction -> newState = AuthError.SignupError
        is SendEmailVerificationErrorAction -> newState = AuthError.EmailValidationError
        is ResetPasswordErrorAction -> newState = AuthError.ResetPasswordError
    }
    return newState
}

// Maps the error code returned by the login request to an auth error
private fun loginError(action: LoginErrorAction): AuthError {
    // Any code other than these three, for example 500, falls through to the generic LoginError.
    return when (action.error.getCode()) {
        403 -> AuthError.LoginWrongPassword
        455 -> AuthError.LoginUserNotFound
        456 -> AuthError.AccountNotValidated
        else -> AuthError.LoginError
    }
}

/**
 * An email with no account starts signup, carrying the process type and showB4WPP as privacyCheck.
 * An existing account goes to login only when validated. The when has no else branch, so a new
 * ValidationStatus value will not compile until it is handled here.
 */
private fun checkEmailLoaded(
    entity: EmailAccountStatusEntity,
    action: CheckEmailActionLoaded
) = if (!entity.alreadyHasAccount)
    AuthState.SignupUser(action.email, entity.processType, entity.showB4WPP)
else
    when (entity.validationStatus) {
        ValidationStatus.VALIDATED -> AuthState.LoginUser(action.email)
        ValidationStatus.PENDING, ValidationStatus.NOT_REQUESTED -> AuthState.UserNotValidated(action.email)
    }

private fun accountStatusLoaded(
    action: AccountStatusLoaded,
    state: AuthState
) = if (action.authStatus == Status.LOGGED) {
    AuthState.UserAuthenticated
} else {
    // Only Loading is moved forward. For example, a non-logged status arriving while in LoginUser
    // keeps LoginUser.
    when (state) {
        AuthState.Loading -> AuthState.AuthenticateUser
        else -> state
    }
}
