/*
 * Reduces the error state. Three actions map straight to a GlobalError. Every other action passes
 * first through authErrorReducer, and searchChannelErrorReducer then works on that result.
 */
package com.britenix.b4work.domain.error

import com.britenix.b4work.domain.account.authErrorReducer
import com.britenix.b4work.domain.redux.reducers.searchChannelErrorReducer
import com.britenix.b4work.domain.splash.AppStatusErrorAction
import com.britenix.b4work.domain.splash.DeepLinkValidateErrorAction
import org.rekotlin.Action

fun errorReducer(action: Action, state: ErrorState): ErrorState = when (action) {
    is ErrorManagedAction -> GlobalError.NoError
    is AppStatusErrorAction -> GlobalError.AppStatusError
    is DeepLinkValidateErrorAction -> GlobalError.DeepLinkValidationError
    else -> searchChannelErrorReducer(action, authErrorReducer(action, state))
}
