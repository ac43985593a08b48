/*
 * Robolectric tests that start HomeActivity signed in, open the settings screen through the
 * profile's popup menu, and then check logout, account deletion, language change and sharing. Each
 * test runs openSettings first, which fills the home controller and activity fields that the
 * helpers and the teardown use. Fragments and views are looked up by flattening their trees.
 * Started activities are drained from the app shadow into a list that stays across calls. Results
 * are checked against the backend AppHost holds and the stored account.
 */
package com.britenix.b4work.newcode.presentation.profile.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.common.LocaleEnum
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.onboarding.OnboardingActivity
import com.britenix.b4work.newcode.presentation.profile.ProfileFragment
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The first HomeActivity instance. After choose recreates the screen, home.get() returns a new
     * instance, but this field still holds the old one.
     */
    private lateinit var activity: HomeActivity

    private lateinit var home: ActivityController<HomeActivity>

    @After
    fun stop() {
        // home is lateinit, so a test that fails before openSettings would throw here. runCatching
        // swallows that, so AppHost.stop still runs.
        runCatching { home.pause().stop().destroy() }
        AppHost.stop()
    }

    /**
     * Lists each fragment before its children, depth-first, so lastOrNull in find picks the last
     * match in that order.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Lists a view, then all its descendants in order. Views that are not a ViewGroup give only
     * themselves.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Searches the current controller activity, not the field, so it keeps working after a
     * recreation. It returns null when nothing matches.
     */
    private inline fun <reified T : Fragment> find() = all(home.get().supportFragmentManager).filterIsInstance<T>().lastOrNull()

    private fun openSettings() {
        home = AppHost.launch(HomeActivity::class.java, logged = "ana@example.com")
        activity = home.get()
        AppHost.tap(activity.findViewById<View>(R.id.profile))
        AppHost.idleUntil { find<ProfileFragment>()?.view?.isShown == true }
        AppHost.tap(find<ProfileFragment>()!!.requireView().findViewById<View>(R.id.iv_right_icon))
        // The condition is never true, so this idles only to the call's limit. That gives the
        // popup menu time to show before it is read.
        AppHost.idleUntil(5) { false }
        // single() throws unless the popup holds exactly one ListView.
        val menu = all(shadowOf(B4workApp.instance).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        // Matches the menu row by its item's text against the settings title. first throws if no
        // row matches.
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == activity.getString(R.string.settings_nav_title) }
        menu.performItemClick(menu.adapter.getView(item, null, menu), item, menu.adapter.getItemId(item))
        // Also waits for the logged-in status, so tests start from a signed-in account.
        AppHost.idleUntil { find<SettingFragment>()?.view?.isShown == true && AccountEntity.status == Status.LOGGED }
    }

    private fun confirm(row: Int) {
        AppHost.tap(find<SettingFragment>()!!.requireView().findViewById<View>(row))
        AppHost.idleUntil { find<DialogFragment>()?.view != null }
        // The primary button of the newest dialog fragment is taken as the confirming action.
        AppHost.tap(find<DialogFragment>()!!.requireView().findViewById<View>(R.id.btnPrimary))
    }

    private val intents = mutableListOf<Intent>()

    /**
     * Repeatedly drains nextStartedActivity until it returns null, then checks the list. Intents
     * gathered earlier in the same test stay in the list and can still match.
     */
    private fun started(match: (Intent) -> Boolean): Intent? {
        AppHost.idleUntil {
            generateSequence { shadowOf(B4workApp.instance).nextStartedActivity }.forEach { intents += it }
            intents.any(match)
        }
        return intents.firstOrNull(match)
    }

    private fun started(type: Class<out Activity>) = started { it.component?.className == type.name } != null

    /**
     * Falls back to an empty AccountDto when nothing is stored under the key.
     */
    private fun account() = PreferenceHelper.getGson("PREF_KEY_ACCOUNT", AccountDto("", 0))

    @Test
    fun logOutReturnsToTheAuthFlow() {
        openSettings()
        // The token is read before logout so the test can later check that the backend dropped
        // that session.
        val token = account().token
        confirm(R.id.tvLogout)
        assertTrue(started(SplashActivity::class.java))
        assertNotEquals(Status.LOGGED, account().status)
        AppHost.idleUntil { token !in AppHost.backend!!.sessions }
        assertFalse(token in AppHost.backend!!.sessions)
    }

    @Test
    fun deleteAccountRemovesItEverywhere() {
        openSettings()
        confirm(R.id.tvDeleteAccount)
        assertTrue(started(OnboardingActivity::class.java))
        assertFalse("ana@example.com" in AppHost.backend!!.accounts)
        assertNotEquals(Status.LOGGED, account().status)
    }

    /** Picks the language and returns the terms row of the settings the recreated screen shows. */
    private fun choose(target: LocaleEnum): String {
        val shown = home.get()
        AppHost.tap(find<SettingFragment>()!!.requireView().findViewById<View>(R.id.profileSettingsLanguageItem))
        // Clears the backend locale first, so the later wait only passes once the app writes the
        // chosen value again.
        val account = AppHost.backend!!.accounts.getValue("ana@example.com").apply { locale = "" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list: ListView = dialog.listView
        // The enum ordinal serves as both position and id, so this relies on the dialog listing
        // languages in LocaleEnum order.
        list.performItemClick(list.adapter.getView(target.ordinal, null, list), target.ordinal, target.ordinal.toLong())
        AppHost.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // A different controller instance proves the activity was recreated with the new language.
        AppHost.idleUntil { home.get() !== shown && account.locale == target.locale && find<SettingFragment>()?.view?.isShown == true }
        assertEquals(target.locale, account.locale)
        assertEquals(target.locale, LocaleManager.getLanguage())
        return find<SettingFragment>()!!.requireView().findViewById<TextView>(R.id.tvTermsCondition).text.toString()
    }

    @Test
    fun languageIsStoredSentAndShown() {
        openSettings()
        // Switching EN then ES means each call must recreate the screen and change the shown terms
        // text.
        assertEquals("Terms of use", choose(LocaleEnum.EN))
        assertEquals("Condiciones de uso", choose(LocaleEnum.ES))
    }

    @Test
    fun shareOpensTheChooser() {
        openSettings()
        AppHost.tap(find<SettingFragment>()!!.requireView().findViewById<View>(R.id.tvShareApp))
        val intent = started { it.action == Intent.ACTION_CHOOSER }!!
        // The chooser wraps the real share intent in EXTRA_INTENT, and its text must equal the app
        // name.
        assertEquals(activity.getString(R.string.app_name), intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Back leaves the profile with nothing of settings on it.
        activity.onBackPressed()
        // The settings fragment may be removed only after a later frame, so the test waits before
        // asserting.
        AppHost.idleUntil { find<SettingFragment>() == null }
        assertNull(find<SettingFragment>())
        assertTrue(find<ProfileFragment>()!!.requireView().isShown)
    }
}
