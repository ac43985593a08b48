package com.britenix.b4work.newcode.presentation.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import backend.Backend
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.newcode.dev.EnvironmentEnum
import com.britenix.b4work.newcode.di.closeKoin
import com.britenix.b4work.newcode.di.startInjector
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private var backend: Backend? = null

    @After
    fun stop() {
        idleUntil(20) { false }
        backend?.stop()
        B4workApp.instance.closeKoin()
    }

    private fun launch(seed: JsonObject = Backend.seed(), logged: String? = null): ActivityController<SplashActivity> {
        val server = Backend(seed).start(8090).also { backend = it }
        AccountEntity.fromDto(AccountDto("", 0))
        PreferenceHelper.eraseAll()
        PreferenceHelper.putGson("END_POINT", EnvironmentEnum.LOCAL.url)
        if (logged != null) PreferenceHelper.putGson("PREF_KEY_ACCOUNT", AccountDto(server.tokenFor(logged), System.currentTimeMillis() + 3600_000L, Status.LOGGED))
        B4workApp.setupEndPoint()
        B4workApp.instance.closeKoin()
        B4workApp.instance.startInjector()
        return Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    private fun idleUntil(times: Int = 100, condition: () -> Boolean) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun currentScreen(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navSplashFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun startedActivity() = shadowOf(B4workApp.instance).peekNextStartedActivity()?.component?.className

    private fun guestTokenIssued(): Boolean {
        val account = PreferenceHelper.getGson("PREF_KEY_ACCOUNT", AccountDto("", 0))
        val session = backend!!.sessions[account.token]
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
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(guestTokenIssued())
    }

    @Test
    fun optionalUpdateLetsTheUserGoOn() {
        val activity = launch(seedWithStatus(block = false, link = true)).get()
        idleUntil { latestDialog()?.isShowing == true }
        val later = latestDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.rating_modal_popup_first_button), later.text)
        later.performClick()
        idleUntil { guestTokenIssued() }
        assertTrue(guestTokenIssued())
        assertFalse(latestDialog()!!.isShowing)
        assertTrue(currentScreen(activity) is CheckEmailFragment)
    }
}
