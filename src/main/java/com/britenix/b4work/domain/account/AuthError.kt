/*
 * Closed set of auth failures, which authErrorReducer produces from signup, login, email
 * verification and reset-password error actions.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.error.ErrorState

sealed class AuthError : ErrorState() {
    object LoginWrongPassword : AuthError()
    object LoginUserNotFound : AuthError()
    object AccountNotValidated : AuthError()
    object EmailValidationError : AuthError()
    object LoginError : AuthError()
    object SignupError : AuthError()
    object ResetPasswordError : AuthError()
}
