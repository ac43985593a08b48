/*
 * Turns deep-link actions into follow-up actions. An invalid link dispatches
 * DeepLinkPathErrorAction, and this same middleware answers that by dispatching
 * CheckAccountStatusAction. A valid link with a non-blank hash dispatches ValidateAccountAction,
 * while a blank one dispatches DeepLinkValidateErrorAction. Every action is then passed to next.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.account.CheckAccountStatusAction
import com.britenix.b4work.domain.account.ValidateAccountAction
import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.domain.deeplink.DeepLinkAction
import com.britenix.b4work.domain.deeplink.InvalidDeepLink
import com.britenix.b4work.domain.deeplink.ValidateDeepLink
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.splash.DeepLinkPathErrorAction
import com.britenix.b4work.domain.splash.DeepLinkValidateErrorAction
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class DeepLinkMiddleware : BaseMiddleware() {

    val middleware: Middleware<RState> = { dispatch, _ ->
        { next ->
            { action ->
                when {
                    action is DeepLinkAction ->
                        handleDeepLink(action.data, dispatch)
                    action is DeepLinkPathErrorAction -> {
                        dispatch(CheckAccountStatusAction)
                    }
                }
                next(action)
            }
        }
    }

    private fun handleDeepLink(data: DeepLink, dispatch: DispatchFunction) {
        when(data) {
            is InvalidDeepLink -> dispatch(DeepLinkPathErrorAction)
            is ValidateDeepLink -> deepLinkValidate(data.hash, dispatch)
        }
    }

    private fun deepLinkValidate(hash: String, dispatch: DispatchFunction) {
        // A hash of only whitespace counts as blank and is rejected here, so it never reaches
        // account validation.
        if (hash.isBlank())
            dispatch(DeepLinkValidateErrorAction)
        else
            dispatch(ValidateAccountAction(hash))
    }

}
