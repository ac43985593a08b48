/*
 * Sealed set of screens and steps in the auth flow, which authReducer moves between as actions
 * arrive. Each variant carries only the data its step needs, such as the email or the user form.
 * Exhaustive when expressions over AuthState must handle any variant added here.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.dto.AppStatus
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.dto.ProcessType

import org.rekotlin.StateType

sealed class AuthState : StateType {
    object Loading : AuthState()
    data class BlockLogin(val appStatus: AppStatus) : AuthState()
    object UserAuthenticated : AuthState()
    object AuthenticateUser : AuthState()
    data class UserNotValidated(val email: String) : AuthState()
    /**
     * privacyCheck is filled from the email check's showB4WPP flag.
     */
    data class SignupUser(val email: String, val type: ProcessType, val privacyCheck: Boolean) :
            AuthState()

    data class LoginUser(val email: String) : AuthState()
    data class ChangeEmail(val email: String) : AuthState()
    data class LoggingUser(val userForm: AuthUserForm) : AuthState()
    data class UserPendingValidation(val userForm: AuthUserForm) : AuthState()
}
