/*
 * Turns app-level actions into follow-up dispatches as a Redux middleware, then passes every
 * action on to the next middleware. Home init requests the profile, and an auth error triggers
 * logout. Loaded home data switches the selected company when it differs from the default. An
 * app-status request is fetched from the API and mapped to domain objects. Its result either
 * blocks login or lets the pending deep link continue.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.BuildConfig
import com.britenix.b4work.data.dto.AppStatusDto
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.domain.deeplink.DeepLinkAction
import com.britenix.b4work.domain.dto.AppStatus
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.AuthErrorAction
import com.britenix.b4work.domain.redux.GetHomeProfileAction
import com.britenix.b4work.domain.redux.HomeDataLoadedAction
import com.britenix.b4work.domain.redux.InitHomeAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.UpdateDefaultCompanyAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.splash.AppStatusErrorAction
import com.britenix.b4work.domain.splash.BlockLoginAction
import com.britenix.b4work.domain.splash.GetAppStatusAction
import org.rekotlin.Action
import org.rekotlin.Middleware

class AppMiddleware(private val apiService: ApiService) : BaseMiddleware() {

    /**
     * Follow-ups go through the store's dispatch, so they re-enter the whole middleware chain. For
     * synchronous cases, they are dispatched before the triggering action reaches next.
     */
    val middleware: Middleware<RState> =
        { dispatch, _ ->
            { next ->
                { action ->
                    when (action) {
                        is InitHomeAction -> initHomeAction(dispatch)
                        is UpdateDefaultCompanyAction -> dispatch(UpdateSelectedCompanyAction(CompanyUngruped.default()))
                        is HomeDataLoadedAction -> homeDataLoadedAction(action, dispatch)
                        is GetAppStatusAction -> getAppStatusAction(action.data, dispatch)
                        is AuthErrorAction -> dispatch(LogoutAction)
                    }
                    next(action)
                }
            }
        }

    private fun getAppStatusAction(
        data: DeepLink,
        dispatch: (Action) -> Unit
    ) {
        // The DTO list is mapped to domain objects before onSuccess. A failed request becomes
        // AppStatusErrorAction, so the deep link is not dispatched in that case.
        subscribeBy(
            apiService.getAppStatus().map { mapToDomain(it) },
            onError = { error ->
                dispatch(AppStatusErrorAction(error))
            },
            onSuccess = {
                handleAppVersion(it, data, dispatch)
            },
            subscriber = SUBSCRIBER_GET_APP_STATUS
        )
    }

    // Status for the current app version, falling back to the default entry
    private fun handleAppVersion(
        list: List<AppStatus>,
        data: DeepLink,
        dispatch: (Action) -> Unit
    ) {
        // Example: with VERSION_NAME "2.1" and entries "2.0" and "default", the default entry is
        // used. With no matching entry, status is null and the deep link proceeds.
        val status = list.firstOrNull { it.version == BuildConfig.VERSION_NAME }
                ?: list.firstOrNull { it.version == DEFAULT_APP_VERSION }
        // Login is blocked only when a status exists and asks for a dialog; otherwise the deep
        // link is dispatched.
        if (status != null && status.shouldShowDialog()) {
            dispatch(BlockLoginAction(status))
        } else {
            dispatch(DeepLinkAction(data))
        }
    }

    private fun homeDataLoadedAction(
        action: HomeDataLoadedAction,
        dispatch: (Action) -> Unit
    ) {
        // When no listed company has the selected id, the return exits without dispatching
        // anything.
        if (action.selectedCompanyId != action.defaultCompany.companyId) {
            dispatch(UpdateSelectedCompanyAction(action.companies.firstOrNull {
                it.companyId == action.selectedCompanyId
            } ?: return))
        }
    }

    private fun initHomeAction(dispatch: (Action) -> Unit) {
        dispatch(
            GetHomeProfileAction()
        )
    }

    private fun mapToDomain(list: List<AppStatusDto>): List<AppStatus> {
        return list.map {
            // Arguments are positional, so their order must match the AppStatus constructor.
            AppStatus(it.version, it.showMessage, it.blockLogin, it.linkMarket, it.message)
        }
    }

    private companion object {
        const val SUBSCRIBER_GET_APP_STATUS = "subscriber:app_status"
        /**
         * Version key of the fallback entry used when no entry matches the build's version name.
         */
        const val DEFAULT_APP_VERSION = "default"
    }

}
