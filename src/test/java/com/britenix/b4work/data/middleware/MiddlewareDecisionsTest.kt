/*
 * Checks individual middleware decisions by invoking each middleware directly with a recording
 * dispatch and a fresh initial state, then comparing what it dispatched. Faked services decide
 * what each network call returns, and Rx runs synchronously, so all dispatches happen before the
 * call returns. Global account state and a shared map repository carry values between steps where
 * a test needs that.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.BuildConfig
import com.britenix.b4work.data.dto.AppStatusDto
import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.deeplink.DeepLinkAction
import com.britenix.b4work.domain.deeplink.InvalidDeepLink
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.redux.FirsTimeLoaded
import com.britenix.b4work.domain.redux.InitHomeAction
import com.britenix.b4work.domain.redux.RefreshTokenAction
import com.britenix.b4work.domain.redux.TokenRefreshLoadedAction
import com.britenix.b4work.domain.redux.UpdateDiscardFlagAction
import com.britenix.b4work.domain.redux.dto.FirstTimeDto
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.splash.BlockLoginAction
import com.britenix.b4work.domain.splash.GetAppStatusAction
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.rekotlin.Action
import org.rekotlin.Middleware

class MiddlewareDecisionsTest {

    /**
     * Rx is switched to the calling thread once for the whole class, so every Single in the
     * middlewares completes inside run.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun rx() = runRxOnCallingThread()
    }

    private fun run(middleware: Middleware<RState>, action: Action): List<Action> {
        val dispatched = mutableListOf<Action>()
        // Middleware is curried: dispatch and getState, then the next link (a no-op here, so the
        // action goes no further), then the action. Only actions the middleware dispatches itself
        // are recorded.
        middleware({ dispatched += it }, { RState.init() })({})(action)
        return dispatched
    }

    private fun appStatus(vararg entries: AppStatusDto) =
        AppMiddleware(fake { name, _ -> if (name == "getAppStatus") Single.just(entries.toList()) else null }).middleware

    @Test
    fun statusForThisVersionWinsOverTheDefaultEntry() {
        // Both entries are served. The one named by BuildConfig.VERSION_NAME is expected to win,
        // which lets the deep link through rather than blocking login.
        val dispatched = run(appStatus(AppStatusDto("default", false, true, false, ""), AppStatusDto(BuildConfig.VERSION_NAME, false, false, false, "")), GetAppStatusAction(InvalidDeepLink))
        assertEquals(listOf(DeepLinkAction(InvalidDeepLink)), dispatched)
    }

    @Test
    fun defaultEntryBlocksWhenNoEntryMatchesThisVersion() {
        // No entry matches the running version unless VERSION_NAME is 2.0.0, so the default entry
        // is expected to block login.
        val dispatched = run(appStatus(AppStatusDto("2.0.0", false, false, false, ""), AppStatusDto("default", false, true, false, "")), GetAppStatusAction(InvalidDeepLink))
        assertTrue((dispatched.single() as BlockLoginAction).appStatus.blockLogin)
    }

    /**
     * AccountEntity is global, so each call sets the logged status and the expiry it needs before
     * running. The counter records each refreshToken request the fake answers.
     */
    private fun refreshCalls(expires: Long): Pair<Int, List<Action>> {
        var calls = 0
        val api = fake<ApiService> { name, _ -> if (name == "refreshToken") Single.just(TokenDto("new", 99)).also { calls++ } else null }
        AccountEntity.status = Status.LOGGED
        AccountEntity.expires = expires
        val dispatched = run(AccountMiddleware(api).middleware, RefreshTokenAction)
        return calls to dispatched
    }

    @Test
    fun expiredLoggedTokenIsRefreshed() {
        // One millisecond in the past already counts as expired.
        val (calls, dispatched) = refreshCalls(System.currentTimeMillis() - 1)
        assertEquals(1, calls)
        assertEquals("new", (dispatched.single() as TokenRefreshLoadedAction).account.token)
    }

    @Test
    fun validTokenIsNotRefreshed() {
        // Sixty seconds ahead still counts as valid, so refreshToken must not be called.
        assertEquals(0, refreshCalls(System.currentTimeMillis() + 60_000).first)
    }

    @Test
    fun firstTimePopupsStayPendingUntilDismissed() {
        // One repository is shared by the three runs, so the discard flag written in the second
        // run is read in the third. Only the first dispatched action is compared.
        val db = DbMiddleware(MapLocalRepository()).middleware
        assertEquals(FirsTimeLoaded(FirstTimeDto(true, true, true, true)), run(db, InitHomeAction).first())
        run(db, UpdateDiscardFlagAction())
        assertEquals(FirsTimeLoaded(FirstTimeDto(true, false, true, true)), run(db, InitHomeAction).first())
    }
}
