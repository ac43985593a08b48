/*
 * Tracks whether the privacy policy is accepted and whether an error is pending for the UI.
 * Confirming the policy sets it to ACCEPTED, while the selector information success copies
 * whatever acceptance value the action carries. Each request has an error action that raises
 * hasError and a managed action that lowers it once handled.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorManagedAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicySuccessAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationErrorAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationErrorManagedAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationSuccessAction
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState
import org.rekotlin.Action

fun policyReducer(
    action: Action,
    policyState: PrivacyPolicyState
): PrivacyPolicyState {
    var nextState = policyState
    // Branches without "is" compare the action by equality, which fits actions that are single
    // objects; the success action carrying data needs a type check.
    when (action) {
        ConfirmPrivacyPolicySuccessAction -> {
            nextState = nextState.copy(
                accepted = PrivacyPolicyState.AcceptedState.ACCEPTED,
                hasError = false,
            )
        }

        ConfirmPrivacyPolicyErrorManagedAction -> {
            nextState = nextState.copy(
                hasError = false,
            )
        }

        ConfirmPrivacyPolicyErrorAction -> {
            nextState = nextState.copy(
                hasError = true,
            )
        }

        is RequestSelectorInformationSuccessAction -> {
            // Success also clears hasError, so a success hides an error that was not yet marked
            // managed.
            nextState = nextState.copy(
                accepted = action.accepted,
                hasError = false,
            )
        }

        RequestSelectorInformationErrorAction -> {
            nextState = nextState.copy(
                hasError = true,
            )
        }

        RequestSelectorInformationErrorManagedAction -> {
            nextState = nextState.copy(
                hasError = false,
            )
        }
    }
    return nextState
}
