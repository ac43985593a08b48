/*
 * Turns account and token actions from a ReKotlin store into ApiService requests, and dispatches
 * the matching success, error or analytics actions when they finish. One curried middleware lambda
 * routes each action by type to a private handler and then always passes the action on. Login,
 * signup, password reset, email check and locale calls each end in their own result actions. The
 * token handlers share the loadingToken flag and feed each other: a refresh failure becomes
 * AuthErrorAction, which triggers logout, and any HTTP 401 error triggers a refresh.
 */
package com.britenix.b4work.data.middleware

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.account.AccountStatusLoaded
import com.britenix.b4work.domain.account.CheckAccountStatusAction
import com.britenix.b4work.domain.account.CheckEmailAction
import com.britenix.b4work.domain.account.CheckEmailActionLoaded
import com.britenix.b4work.domain.account.CheckEmailErrorAction
import com.britenix.b4work.domain.account.ResetPasswordAction
import com.britenix.b4work.domain.account.ResetPasswordCompletedAction
import com.britenix.b4work.domain.account.ResetPasswordErrorAction
import com.britenix.b4work.domain.account.SendCurrentLocaleAction
import com.britenix.b4work.domain.account.SendEmailVerificationAction
import com.britenix.b4work.domain.account.SendEmailVerificationCompleteAction
import com.britenix.b4work.domain.account.SendEmailVerificationErrorAction
import com.britenix.b4work.domain.account.SocialAuthAction
import com.britenix.b4work.domain.account.ValidateAccountAction
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.dto.EmailAccountStatusEntity
import com.britenix.b4work.domain.dto.LoginUserForm
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.dto.ValidationStatus
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.AuthErrorAction
import com.britenix.b4work.domain.redux.ErrorAction
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.GetTaxonomyFromBackendAction
import com.britenix.b4work.domain.redux.LoginAction
import com.britenix.b4work.domain.redux.LoginErrorAction
import com.britenix.b4work.domain.redux.LoginSuccessAction
import com.britenix.b4work.domain.redux.RefreshTokenAction
import com.britenix.b4work.domain.redux.SignupErrorAction
import com.britenix.b4work.domain.redux.SignupOrganicUserAction
import com.britenix.b4work.domain.redux.SignupSuccessAction
import com.britenix.b4work.domain.redux.TokenRefreshLoadedAction
import com.britenix.b4work.domain.redux.UpdateApplyFlagAction
import com.britenix.b4work.domain.redux.state.RState
import io.reactivex.Completable
import io.reactivex.Single
import org.rekotlin.Action
import retrofit2.HttpException

/**
 * Needs only an ApiService; the subscribeBy calls used here take a named subscriber and come from
 * BaseMiddleware.
 */
class AccountMiddleware(
    private val apiService: ApiService
) : BaseMiddleware() {
    /**
     * The names passed as the subscriber argument, one per kind of request, so requests of the
     * same kind share a name.
     */
    private companion object {
        const val LOG_OUT = "LOG_OUT"
        const val SEND_LOCALE = "SEND_LCOALE"
        const val LOG_IN = "LOG_IN"
        const val REQUEST_VALIDATION = "REQUEST_VALIDATION"
        const val REGISTER_REQUEST_VALIDATION = "REGISTER_REQUEST_VALIDATION"
        const val CHECK_EMAIL = "CHECK_EMAIL"
        const val RESET_PASSWORD = "RESET_PASSWORD"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val REFRESH_GUEST_TOKEN = "REFRESH_GUEST_TOKEN"
    }

    // Prevents starting a second token refresh while one is in flight
    private var loadingToken = false

    /**
     * The getState argument is ignored, and every decision comes from the action itself or from
     * AccountEntity. Actions matching no branch fall through the when untouched.
     */
    val middleware = { dispatch: (Action) -> Unit,
                       _: () -> RState? ->
        { next: (Action) -> Unit ->
            { action: Action ->
                when (action) {
                    is CheckEmailAction -> onCheckEmail(action, dispatch)
                    is AuthErrorAction ->
                        apiService.logout().toSingle { true }
                            .subscribeBy(
                                onError = { dispatch(GenericErrorAction(it)) },
                                onSuccess = {},
                                subscriber = LOG_OUT
                            )
                    is SocialAuthAction -> socialAuthAction(action.userForm, dispatch)
                    is SignupOrganicUserAction -> registerAndRequestValidation(action.user, dispatch)
                    is SendEmailVerificationAction -> sendEmailVerification(action.email, dispatch)
                    is LoginAction -> loginUser(action.user, dispatch)
                    is ValidateAccountAction -> validateAccountAndLogin(action, dispatch)
                    is AccountStatusLoaded -> onAccountStatusLoaded(action, dispatch)
                    is ResetPasswordAction -> onResetPassword(action, dispatch)
                    is SendCurrentLocaleAction -> sendCurrentLocale(action.locale, dispatch)
                    is ErrorAction -> refreshTokenWhen401Error(action, dispatch)
                    is CheckAccountStatusAction,
                    is TokenRefreshLoadedAction,
                    is RefreshTokenAction -> refreshTokenWhenNeedIt(dispatch)
                }
                // This runs after the when for every action, handled or not, so handlers only
                // start requests and never stop an action from reaching the next middleware and
                // the reducers.
                next(action)
            }
        }
    }

    /**
     * A failed locale upload is dropped without any action; only success leads on to fetching the
     * taxonomy for that same locale.
     */
    private fun sendCurrentLocale(locale: String, dispatch: (Action) -> Unit) {
        apiService.sendCurrentLocale(locale)
            .subscribeBy(
                onError = {},
                onSuccess = { dispatch(GetTaxonomyFromBackendAction(locale)) },
                subscriber = SEND_LOCALE
            )
    }

    private fun socialAuthAction(userForm: AuthUserForm, dispatch: (Action) -> Unit) {
        // cache() keeps the one checkEmail request and its result that choose between the login
        // and register streams below.
        val checkForEmail = checkEmail(userForm.email).cache()

        // The status check splits on validation status: a validated email goes straight to login,
        // any other status registers first and then logs in with the same form.
        val loginFlowStream = login(userForm)
            .doOnSuccess {
                // Sent only after the login token arrives, with the auth method as text.
                dispatch(AnalyticsAction.SendEvent(Event("login_user").with("method", userForm.auth.toString())))
            }

        // Registering sets the apply flag when it completes, then sends the register event, then
        // logs in with the same form, so a failed registration skips both the event and the login.
        val registerFlowStream = registerAccount(userForm, dispatch)
            .doOnComplete {
                dispatch(AnalyticsAction.SendEvent(Event("register_user").with("method", userForm.auth.toString())))
            }
            .andThen(login(userForm))
        // An error at any stage, whether the email check, registration or login, ends as a single
        // LoginErrorAction through subscribeLogin.
        checkForEmail
            .flatMap {
                if (it.validationStatus == ValidationStatus.VALIDATED) loginFlowStream else registerFlowStream
            }
            .subscribeLogin(dispatch)
    }

    /**
     * Reset errors and completion each map to their own action and carry no token or account data.
     */
    private fun onResetPassword(action: ResetPasswordAction, dispatch: (Action) -> Unit) {
        apiService.resetPassword(action.email).subscribeBy(
            onError = { dispatch(ResetPasswordErrorAction(it)) },
            onSuccess = { dispatch(ResetPasswordCompletedAction) },
            subscriber = RESET_PASSWORD
        )
    }

    /**
     * Also used for resending verification, separately from the signup path that requests
     * validation right after registering.
     */
    private fun sendEmailVerification(email: String, dispatch: (Action) -> Unit) {
        requestValidation(email)
            .subscribeBy(
                onError = { dispatch(SendEmailVerificationErrorAction(it)) },
                onSuccess = { dispatch(SendEmailVerificationCompleteAction) },
                subscriber = REQUEST_VALIDATION
            )
    }

    /**
     * The validation email is requested only after registration completes. A failure in either
     * step dispatches SignupErrorAction, and success hands back the original form.
     */
    private fun registerAndRequestValidation(userForm: AuthUserForm, dispatch: (Action) -> Unit) {
        registerAccount(userForm, dispatch)
            .andThen(requestValidation(userForm.email))
            .subscribeRegister(userForm, dispatch)
    }

    /**
     * Shared by organic signup and the social register path. UpdateApplyFlagAction(true) goes out
     * only on successful completion, never on error.
     */
    private fun registerAccount(userForm: AuthUserForm, dispatch: (Action) -> Unit): Completable {
        return apiService.registerAccount(userForm)
            .doOnComplete {
                dispatch(UpdateApplyFlagAction(true))
            }
    }

    private fun requestValidation(email: String): Completable {
        return apiService.requestValidation(email)
    }

    private fun onCheckEmail(action: CheckEmailAction, dispatch: (Action) -> Unit) {
        checkEmail(action.email).subscribeBy(
            onError = { dispatch(CheckEmailErrorAction(it)) },
            onSuccess = { dispatch(CheckEmailActionLoaded(it, action.email)) },
            subscriber = CHECK_EMAIL
        )
    }

    private fun checkEmail(email: String): Single<EmailAccountStatusEntity> {
        return apiService.checkEmail(email)
    }

    /**
     * andThen starts the login with the same hash only after the email validation completes, so a
     * rejected hash never attempts a login.
     */
    private fun validateAccountAndLogin(action: ValidateAccountAction, dispatch: (Action) -> Unit) {
        apiService.validateEmail(action.hash)
            .andThen(apiService.loginAccount(action.hash))
            .subscribeLogin(dispatch)
    }

    private fun loginUser(user: AuthUserForm, dispatch: (Action) -> Unit) {
        login(user).subscribeLogin(dispatch)
    }

    /**
     * Only email, password and auth method are copied into the login form.
     */
    private fun login(user: AuthUserForm): Single<TokenDto> {
        return apiService.loginAccount(LoginUserForm(user.email, user.password, user.auth))
    }

    /**
     * Each login path ends here, and a token response becomes a LOGGED account with expires
     * converted to Long, so an expires of 3600 becomes 3600L.
     */
    private fun Single<TokenDto>.subscribeLogin(dispatch: (Action) -> Unit) {
        subscribeBy(
            onError = { dispatch(LoginErrorAction(it)) },
            onSuccess = {
                dispatch(LoginSuccessAction(AccountDto(it.token, it.expires.toLong(), Status.LOGGED)))
            },
            subscriber = LOG_IN
        )
    }

    /**
     * Used only by organic signup, whose error and success actions differ from the login ones.
     */
    private fun Completable.subscribeRegister(userForm: AuthUserForm, dispatch: (Action) -> Unit) {
        subscribeBy(
            onError = { dispatch(SignupErrorAction(it)) },
            onSuccess = { dispatch(SignupSuccessAction(userForm)) },
            subscriber = REGISTER_REQUEST_VALIDATION
        )
    }

    /**
     * Any status other than LOGGED, not only a logged-out one, falls back to fetching a guest
     * token.
     */
    private fun onAccountStatusLoaded(action: AccountStatusLoaded, dispatch: (Action) -> Unit) {
        if (action.authStatus == Status.LOGGED) {
            refreshToken(dispatch)
        } else {
            getGuestToken(dispatch)
        }
    }

    /**
     * Only an HTTP 401 starts a refresh; every other error, and every non-HTTP error, is ignored
     * here.
     */
    private fun refreshTokenWhen401Error(action: ErrorAction, dispatch: (Action) -> Unit) {
        val error = action.error
        if (error is HttpException && error.code() == 401) {
            refreshToken(dispatch)
        }
    }

    /**
     * The flag is cleared in both callbacks, so a refresh that never terminates blocks all later
     * refreshes. A failure dispatches AuthErrorAction, which this middleware answers with a
     * logout.
     */
    private fun refreshToken(dispatch: (Action) -> Unit) {
        if (!loadingToken) {
            loadingToken = true
            apiService.refreshToken().subscribeBy(
                onError = {
                    loadingToken = false
                    dispatch(AuthErrorAction(it))
                },
                onSuccess = {
                    loadingToken = false
                    dispatch(TokenRefreshLoadedAction(AccountDto(it.token, it.expires.toLong(), Status.LOGGED)))
                },
                subscriber = REFRESH_TOKEN
            )
        }
    }

    /**
     * The guest token is requested with a client_credentials grant and marked NOT_LOGGED. It is
     * delivered as TokenRefreshLoadedAction, which routes back into refreshTokenWhenNeedIt, where
     * the NOT_LOGGED status prevents a refresh.
     */
    private fun getGuestToken(dispatch: (Action) -> Unit) {
        apiService.guestToken("client_credentials", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
            .map { AccountDto(it.token, it.expires.toLong(), Status.NOT_LOGGED) }
            .subscribeBy(
                onError = { dispatch(GenericErrorAction(it)) },
                onSuccess = { dispatch(TokenRefreshLoadedAction(it)) },
                subscriber = REFRESH_GUEST_TOKEN
            )
    }

    /**
     * Reads the shared AccountEntity object rather than store state. A refresh starts only when
     * the status is LOGGED and needToRefresh is true, so a guest account never refreshes here.
     */
    private fun refreshTokenWhenNeedIt(dispatch: (Action) -> Unit) {
        val dto = AccountEntity
        if (dto.status == Status.LOGGED && dto.needToRefresh) {
            refreshToken(dispatch)
        }
    }
}
