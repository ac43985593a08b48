/*
 * Middleware that, when the privacy-policy update action passes through, calls the API to accept
 * the policy. It dispatches a success or error action depending on the outcome. The action is
 * forwarded to next right away, so reducers see it before either result.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicySuccessAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyUpdateAction
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Action

typealias ConfirmPrivacyPolicyAction = (Action) -> Unit
typealias ConfirmPrivacyPolicyState = () -> RState?

class ConfirmPrivacyPolicyMiddleware (private val apiService: ApiService): BaseMiddleware() {

    private companion object {
        const val ACCEPT_PRIVACY_POLICY = "acceptPrivacyPolicy"
    }

    val middleware: (dispatch: ConfirmPrivacyPolicyAction,
                     state: ConfirmPrivacyPolicyState) -> ((Action) -> Unit) -> (Action) -> Unit =
            { dispatch, state ->
                { next ->
                    { action ->
                        when (action) {
                            // Matched by equality, so this action is a single object, not a type.
                            ConfirmPrivacyPolicyUpdateAction-> {
                                requestPrivacyPolicyState(dispatch)
                            }
                        }
                        next(action)
                    }
                }
            }

    private fun requestPrivacyPolicyState(dispatch: ConfirmPrivacyPolicyAction) {
        // The fixed key means repeated updates share one composite entry until every pending call
        // has finished.
        apiService.acceptB4WPrivacy().subscribeBy(
                onError = {
                    dispatch(ConfirmPrivacyPolicyErrorAction)
                },
                onSuccess = {
                    dispatch(ConfirmPrivacyPolicySuccessAction)
                },
                subscriber = ACCEPT_PRIVACY_POLICY)
    }
}
