/*
 * Connects the splash screen to the rekotlin store. It selects the auth slice of RState and turns
 * each new auth state into one Contract call, while handlerError turns certain store errors into
 * an error dialog or the auth view. The activity drives it through validate on resume,
 * getAccountStatus after the status dialog, and updateTaxonomies before home opens.
 */
package com.britenix.b4work.newcode.presentation.splash

import com.britenix.b4work.domain.exhaustive
import com.britenix.b4work.domain.account.AuthError
import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.account.CheckAccountStatusAction
import com.britenix.b4work.domain.account.SendCurrentLocaleAction
import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.domain.dto.AppStatus
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.error.GlobalError
import com.britenix.b4work.domain.redux.GetTaxonomyFromBackendAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.splash.GetAppStatusAction
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class SplashPresenter constructor(ui: Contract?, val store: Store<RState>) :
    RPresenter<SplashPresenter.Contract, AuthState>(ui, store) {

    override var ui: Contract? = ui

    /**
     * Only authState changes reach newState.
     */
    override fun selector(state: RState): AuthState {
        return state.authState
    }

    /**
     * An authenticated user first sends the current locale and then goes home. A blocked login
     * shows the status dialog. Any other state goes to the auth view.
     */
    override fun newState(state: AuthState) {
        super.newState(state)
        when (state) {
            is AuthState.UserAuthenticated -> {
                dispatch(
                    action = SendCurrentLocaleAction(LocaleManager.getLanguage())
                )
                ui?.goToHome()
            }
            is AuthState.BlockLogin -> {
                ui?.blockLogin(state.appStatus)
            }
            else -> {
                ui?.goToAuthView()
            }
        }.exhaustive()
    }

    /**
     * An app status failure shows the server error dialog. Deep link and auth errors fall back to
     * the auth view. Any other error is ignored here.
     */
    override fun handlerError(error: ErrorState) {
        when (error) {
            is GlobalError.AppStatusError -> ui?.showStatusError()
            is GlobalError.DeepLinkValidationError,
            is AuthError -> ui?.goToAuthView()
            else -> {
            }
        }
    }

    fun getAccountStatus() {
        dispatch(action = CheckAccountStatusAction)
    }

    fun validate(data: DeepLink) {
        dispatch(action = GetAppStatusAction(data))
    }

    /**
     * Dispatches the fetch only when the activity's flag is true, using the current language.
     */
    fun updateTaxonomies(updateTaxonomies: Boolean) {
        if (updateTaxonomies) {
            dispatch(GetTaxonomyFromBackendAction(LocaleManager.getLanguage()))
        }
    }

    interface Contract : RPresenter.View {

        fun blockLogin(appStatus: AppStatus)

        fun goToAuthView()

        fun goToHome()

        fun showStatusError()
    }
}
