/*
 * Drives the developer tools under Robolectric against AppHost's local backend. The tests cover
 * choosing an environment from the splash's dev button, the feature flag list, and resetting
 * stored tooltip, new-feature and first-time values. AppHost.stop runs after every test, so each
 * one starts its own backend and injector.
 */
package com.britenix.b4work.newcode.dev

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.data.db.Flag
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.dev.feature_flag.presentation.DevFeatureFlagFragment
import com.britenix.b4work.newcode.dev.presentation.DevActivity
import com.britenix.b4work.newcode.dev.settings.presentation.DevSettingsFragment
import com.britenix.b4work.newcode.presentation.login.checkEmail.CheckEmailFragment
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DevTest {

    @After
    fun stop() = AppHost.stop()

    /**
     * Rows only get view holders once laid out, so the list is measured and placed in a 1000 by
     * 2000 box before the row is tapped. If the position has no holder, the !! throws.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        AppHost.tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun environmentChoiceIsStoredAndKoinRestarts() {
        val activity = AppHost.launch(SplashActivity::class.java).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navSplashFragment)!!
        // Waits until the navigation host shows CheckEmailFragment before clicking the dev button.
        AppHost.idleUntil { host.childFragmentManager.primaryNavigationFragment is CheckEmailFragment }
        // CheckEmailFragment always hides the dev button (a user never sees it), so this click stays bare.
        activity.findViewById<View>(R.id.login_button_dev).performClick()
        AppHost.idleUntil { activity.supportFragmentManager.fragments.any { it is EnvironmentListDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<EnvironmentListDialogFragment>().single().requireView()
        // PREPRO's ordinal is used as the row position, which relies on the rows following enum
        // order.
        sheet.findViewById<RecyclerView>(R.id.environment_list_recycler_environments).clickRow(EnvironmentEnum.PREPRO.ordinal)
        sheet.findViewById<CheckBox>(R.id.environment_list_checkbox_toast).isChecked = true
        // The injector context is captured before apply, so the identity check below shows it was
        // replaced.
        val koin = GlobalContext.get()
        AppHost.tap(sheet.findViewById<View>(R.id.environment_list_button_apply))
        // Apply is expected to store the choice, point ApiService at it, store the toast flag,
        // restart the injector and relaunch the splash.
        assertEquals(EnvironmentEnum.PREPRO.url, PreferenceHelper.getGson("END_POINT", ""))
        assertEquals(EnvironmentEnum.PREPRO.url, ApiService.ENDPOINT)
        assertTrue(PreferenceHelper.getGson("TOAST_EVENTS", false))
        assertTrue(koin !== GlobalContext.get())
        assertEquals(SplashActivity::class.java.name, shadowOf(B4workApp.instance).nextStartedActivity.component?.className)
    }

    /**
     * Starts AppHost without the splash and opens DevActivity directly. The returned lambda reads
     * the nav host's last child fragment on each call, so it follows navigation.
     */
    private fun devScreen(): Pair<DevActivity, () -> Fragment> {
        AppHost.start()
        val activity = org.robolectric.Robolectric.buildActivity(DevActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return activity to { host.childFragmentManager.fragments.last() }
    }

    @Test
    fun featureFlagsListOnlyFlagsNotInProduction() {
        val (activity, screen) = devScreen()
        (screen().requireView() as RecyclerView).clickRow(0)
        AppHost.idleUntil { screen() is DevFeatureFlagFragment }
        // An empty adapter is expected: the list holds only flags not in production.
        assertEquals(0, (screen().requireView() as RecyclerView).adapter!!.itemCount)
        // Back must return to the settings list without finishing the activity.
        activity.onBackPressed()
        AppHost.idleUntil { screen() is DevSettingsFragment }
        assertTrue(screen() is DevSettingsFragment && !activity.isFinishing)
    }

    @Test
    fun cookiesResetClearsTooltipsAndVersion() {
        val (activity, screen) = devScreen()
        // Sets each kind of value the reset should clear: a shared-preference flag through Flag,
        // and three PreferenceHelper entries.
        Flag.put(activity, HOME_TOOLTIP_FLAG, true)
        PreferenceHelper.putGson("NEW_FEATURE_SHOWN:COMPLETE_CV", true)
        PreferenceHelper.putGson("TOOLTIP_SHOWN:PROFILE", true)
        PreferenceHelper.putGson("USER_FIRST_TIME_VERSION_CODE", 300)
        (screen().requireView() as RecyclerView).clickRow(1)
        // Row 1 asks for confirmation in an AlertDialog, and its positive button runs the reset.
        AppHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // The default here is true, so reading false means the reset wrote false rather than only
        // removing the key. Likewise the version code must read 0, not its default of 300.
        AppHost.idleUntil { !PreferenceHelper.getGson("NEW_FEATURE_SHOWN:COMPLETE_CV", true) }
        assertFalse(PreferenceHelper.getGson("NEW_FEATURE_SHOWN:COMPLETE_CV", true))
        assertFalse(PreferenceHelper.getGson("TOOLTIP_SHOWN:PROFILE", true))
        assertEquals(0, PreferenceHelper.getGson("USER_FIRST_TIME_VERSION_CODE", 300))
        // The Flag vault's preferences file must end up with no entries at all.
        assertTrue(activity.getSharedPreferences(Flag.FLAG_VAULT_KEY, Context.MODE_PRIVATE).all.isEmpty())
    }

    private companion object {
        const val HOME_TOOLTIP_FLAG = "prefKey:showcaseColor"
    }
}
