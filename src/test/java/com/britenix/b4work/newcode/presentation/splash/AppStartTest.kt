/*
 * Robolectric tests of start-up from SplashActivity: each test launches through AppHost with a
 * seed, optionally with a logged email, idles until the awaited state and then asserts it. A new
 * user should reach CheckEmail with a guest token, and a logged account should reach HomeActivity.
 * The seed's appStatus entries should raise an update dialog that either blocks start-up or lets
 * the user go on.
 */
package com.britenix.b4work.newcode.presentation.splash

import android.app.AlertDialog
import android.content.DialogInterface
import backend.Backend
import com.britenix.b4work.BuildConfig
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.login.checkEmail.CheckEmailFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun stop() = AppHost.stop()

    private fun launch(seed: JsonObject = Backend.seed(), logged: String? = null) = AppHost.launch(SplashActivity::class.java, seed, logged)

    private fun idleUntil(condition: () -> Boolean) = AppHost.idleUntil(condition = condition)

    private fun startedActivity() = AppHost.startedActivity()

    /**
     * The splash NavHostFragment's child manager keeps the shown destination as its primary
     * navigation fragment, and this gives null until the host exists.
     */
    private fun currentScreen(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navSplashFragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * True only for a stored NOT_LOGGED account whose token names a backend session with no
     * account, which is what the client-credentials route issues; a user login would carry an
     * account.
     */
    private fun guestTokenIssued(): Boolean {
        val account = PreferenceHelper.getGson("PREF_KEY_ACCOUNT", AccountDto("", 0))
        val session = AppHost.backend!!.sessions[account.token]
        return account.status == Status.NOT_LOGGED && session != null && session.account == null
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun seedWithStatus(block: Boolean, link: Boolean) = Backend.seed().apply {
        add("appStatus", JsonParser.parseString(
            """[{"version":"default","show_message":true,"block_login":$block,"link_market":$link,"message":"Nueva versión disponible"}]"""))
    }

    @Test
    fun newUserReachesCheckEmail() {
        val activity = launch().get()
        idleUntil { guestTokenIssued() && currentScreen(activity) is CheckEmailFragment }
        assertTrue(guestTokenIssued())
        assertTrue(currentScreen(activity) is CheckEmailFragment)
    }

    @Test
    fun loggedAccountReachesHome() {
        launch(logged = "ana@example.com")
        idleUntil { startedActivity() != null }
        // startedActivity yields a class name, so the activity the splash started is compared by
        // name.
        assertEquals(HomeActivity::class.java.name, startedActivity())
    }

    @Test
    fun blockingStatusShowsBlockDialog() {
        val activity = launch(seedWithStatus(block = true, link = false)).get()
        idleUntil { latestDialog()?.isShowing == true }
        val dialog = latestDialog()
        assertNotNull(dialog)
        assertTrue(dialog!!.isShowing)
        assertEquals("Nueva versión disponible", shadowOf(dialog).message)
        assertEquals(activity.getString(R.string.general_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // A blocking dialog must offer no way past it, with no visible negative button and no
        // cancel.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        assertFalse(shadowOf(dialog).isCancelable)
        // No guest session may exist, so the block must stop start-up before the
        // client-credentials token is requested.
        assertFalse(guestTokenIssued())
    }

    @Test
    fun statusForTheAppVersionWinsOverTheDefaultEntry() {
        // Appends an entry for this build's VERSION_NAME beside the seed's own appStatus entries;
        // the test passes only if that entry's message is the one shown.
        launch(Backend.seed().apply { getAsJsonArray("appStatus").add(JsonParser.parseString(
            """{"version":"${BuildConfig.VERSION_NAME}","show_message":true,"block_login":true,"link_market":false,"message":"Versión bloqueada"}""")) })
        idleUntil { latestDialog()?.isShowing == true }
        assertEquals("Versión bloqueada", shadowOf(latestDialog()!!).message)
        assertFalse(guestTokenIssued())
    }

    @Test
    fun optionalUpdateLetsTheUserGoOn() {
        val activity = launch(seedWithStatus(block = false, link = true)).get()
        idleUntil { latestDialog()?.isShowing == true }
        val later = latestDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.rating_modal_popup_first_button), later.text)
        AppHost.tap(later)
        idleUntil { guestTokenIssued() }
        assertTrue(guestTokenIssued())
        // latestDialog still returns the dismissed dialog, so tapping later must have closed it
        // while start-up went on to the guest token.
        assertFalse(latestDialog()!!.isShowing)
        assertTrue(currentScreen(activity) is CheckEmailFragment)
    }
}
