/*
 * Covers push messages, the notification history and pending surveys on the home screen for the
 * logged-in test account, under Robolectric. start() brings up AppHost's backend and registers
 * Picasso's content provider. home() builds HomeActivity and lets it settle, and push() delivers
 * an intent to NotificationMessagingService as an incoming message. The helpers find the current
 * screen through the nested primary navigation fragments and find popup menus by walking the
 * popup's views. They also force a measure and layout on lists so that rows exist to be read.
 * Assertions read back the push token, notifications and survey requests that the backend holds
 * for the account.
 */
package com.britenix.b4work.newcode.presentation.notifications

import android.content.Intent
import backend.apply
import backend.bool
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.host.AppHost.idleUntil
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelSelectorFragment
import com.britenix.b4work.newcode.presentation.nps.NpsListFragment
import com.britenix.b4work.newcode.presentation.nps.NpsPagerFragment
import com.google.gson.JsonArray
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.britenix.b4work.B4workApp

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun stop() = AppHost.stop()

    private fun start() {
        AppHost.start(logged = "ana@example.com")
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Forty idles that never end early let the home screen's startup loads land before the test
     * reads it.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppHost.idleUntil(40) { false } }

    private val ana get() = AppHost.backend!!.accounts.getValue("ana@example.com")

    /**
     * Creates the service and runs one start command with the given intent, using flags 0 and
     * start id 1.
     */
    private fun push(intent: Intent) = Robolectric.buildService(NotificationMessagingService::class.java, intent).create().startCommand(0, 1)


    /**
     * Forces an exact 1080×1920 measure and layout, so a view not attached to a real window still
     * creates its rows and pages.
     */
    private fun laidOut(v: View): View = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }


    /**
     * The activity's primary fragment is the navigation host, and that host's own primary fragment
     * is the screen shown. Returns null until both exist.
     */
    private fun screen(a: HomeActivity) = a.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Depth-first search for ListViews, used to reach the list inside a popup window's content.
     */
    private fun lists(v: View): List<ListView> = when (v) {
        is ListView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Opens the profile tab, taps its right icon to show a popup menu, and picks the entry whose
     * title ends in "(1)". Returns once the survey list's adapter holds exactly one item.
     */
    private fun surveysFromProfile(a: HomeActivity): NpsListFragment {
        AppHost.tap(a.findViewById<View>(R.id.profile))
        idleUntil { screen(a)?.view?.findViewById<View>(R.id.iv_right_icon)?.isShown == true }
        AppHost.tap(screen(a)!!.requireView().findViewById<View>(R.id.iv_right_icon))
        // The popup is taken from the application shadow's latest popup window, not from the
        // activity.
        val list = lists(shadowOf(B4workApp.instance).latestPopupWindow.contentView).first()
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title.endsWith("(1)") }, 0)
        idleUntil { (screen(a) as? NpsListFragment)?.view?.findViewById<RecyclerView>(R.id.nps_list_recycler_nps)?.adapter?.itemCount == 1 }
        return screen(a) as NpsListFragment
    }

    private fun badge(a: HomeActivity) = a.findViewById<View>(R.id.bottomNavigation).findViewById<View>(R.id.badge)

    private fun invitation(a: HomeActivity): View {
        // Waits for more than one history item before forcing the layout. The invitation is then
        // the laid-out row whose texts include its offer title.
        AppHost.idleUntil { (a.findViewById<RecyclerView>(R.id.notificationRecyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = a.findViewById<RecyclerView>(R.id.notificationRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { "Conductor/a de reparto" in AppHost.texts(it) }
    }

    @Test
    fun pushTokenReachesTheBackend() {
        start()
        // A message carrying only a token extra. The token must reach the account once home is
        // open.
        push(Intent().putExtra("token", "tok-1"))
        home()
        AppHost.idleUntil { ana.pushToken == "tok-1" }
        assertEquals("tok-1", ana.pushToken)
    }

    @Test
    fun pushShowsBannerAndItsTapRunsTheAction() {
        start()
        val a = home()
        // A NewChannel-type message naming a company. Tapping its banner is expected to open the
        // channel selector.
        push(Intent().putExtra(RemoteMessage.TITLE, "Nueva empresa").putExtra(RemoteMessage.BODY, "Sigue su canal")
            .putExtra("id", "n-1").putExtra("type", "com.b4workapp.user.message.code.NewChannel").putExtra("companyId", "c-norte"))
        // The banner is a popup window, found through the application shadow.
        AppHost.idleUntil { shadowOf(B4workApp.instance).latestPopupWindow?.isShowing == true }
        val banner = shadowOf(B4workApp.instance).latestPopupWindow!!.contentView
        assertTrue("Nueva empresa" in AppHost.texts(banner))
        AppHost.tap(banner)
        val host = a.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        AppHost.idleUntil { host.childFragmentManager.fragments.any { it is ChannelSelectorFragment } }
        assertTrue(host.childFragmentManager.fragments.any { it is ChannelSelectorFragment })
    }

    @Test
    fun historyListsNotificationsAndATapMarksItViewedAndClearsTheBadge() {
        start()
        val a = home()
        // The badge must show on start, before the history has been opened.
        AppHost.idleUntil { badge(a).isShown }
        assertTrue(badge(a).isShown)
        AppHost.tap(a.findViewById<View>(R.id.notifications))
        // Its own message, and a date within the week (a date read in milliseconds shows a five-digit year).
        val row = AppHost.texts(invitation(a))
        assertTrue(row.toString(), "Logística Levante te invita a inscribirte en esta oferta" in row && row.none { Regex("\\d{5}").containsMatchIn(it) })
        AppHost.tap(invitation(a))
        // Tapping the invitation must mark every notification of the account as viewed on the
        // backend.
        AppHost.idleUntil { ana.notifications.all { it.get("viewed").asBoolean } }
        assertTrue(ana.notifications.all { it.get("viewed").asBoolean })
        // The invitation opened its offer, where the home toolbar is hidden: back to the history, whose toolbar shows it.
        a.onBackPressed()
        AppHost.idleUntil { a.findViewById<View>(R.id.home_toolbar_company_selector).isShown }
        // After the toolbar tap and a settling wait, a new message arrives. The badge must then
        // end up hidden rather than shown for it.
        AppHost.tap(a.findViewById<View>(R.id.home_toolbar_company_selector))
        AppHost.idleUntil(20) { false }
        push(Intent().putExtra(RemoteMessage.TITLE, "Hola").putExtra("id", "n-2").putExtra("type", "com.b4workapp.user.message.code.openProfile"))
        AppHost.idleUntil { !badge(a).isShown }
        assertFalse(badge(a).isShown)
    }

    @Test
    fun emptyHistoryOffersToExploreJobs() {
        start()
        // Clearing the backend's list before home opens leaves the history empty.
        ana.notifications.clear()
        val a = home()
        AppHost.tap(a.findViewById<View>(R.id.notifications))
        AppHost.idleUntil { a.findViewById<View>(R.id.emptyNotificationsButton)?.isShown == true }
        AppHost.tap(a.findViewById<View>(R.id.emptyNotificationsButton))
        AppHost.idleUntil(20) { false }
        // The empty-state button switches the bottom navigation to the explorer tab.
        assertEquals(R.id.explorer, a.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun anAnsweredInvitationShowsItsError() {
        start()
        // single() requires the account to hold exactly one notification. Marking its invitation
        // as accepted makes reopening it show the already-accepted error.
        ana.notifications.single().addProperty("invitationStatus", "ACCEPTED")
        val a = home()
        AppHost.tap(a.findViewById<View>(R.id.notifications))
        AppHost.tap(invitation(a))
        val error = a.getString(R.string.notification_history_ita_reopen_already_accepted_error)
        // Searched among every text in the activity's window.
        AppHost.idleUntil { error in AppHost.texts(a.window.decorView) }
        assertTrue(error in AppHost.texts(a.window.decorView))
    }

    @Test
    fun pendingSurveyIsCountedOnTheProfileAndItsConditionLeadsToItsPages() {
        start()
        // Calling the backend's apply for the account with an offer id and an empty array leaves
        // exactly one survey request. The test keeps it to check the stored answers at the end.
        val request = AppHost.backend!!.run { apply(ana, "o-3", JsonArray()); ana.nps.single() }
        val a = home()
        val surveys = surveysFromProfile(a).requireView()
        // While a survey is pending, the list's explore-jobs button stays hidden.
        assertFalse(surveys.findViewById<View>(R.id.btnExploreJobs).isShown)
        val list = surveys.findViewById<RecyclerView>(R.id.nps_list_recycler_nps)
        laidOut(list)
        assertTrue("¿Qué tal tu candidatura?" in AppHost.texts(list.getChildAt(0)))
        AppHost.tap(list.getChildAt(0).findViewById<View>(R.id.nps_list_nps_item))
        // The survey opens as a dialog fragment tagged fragment_nps_dialog, with its condition
        // question first.
        idleUntil { (a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog") as? DialogFragment)?.view?.findViewById<View>(R.id.nps_full_fill_condition_button_negation)?.isShown == true }
        val dialog = a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog") as DialogFragment
        assertTrue("¿Te han llamado para una entrevista?" in AppHost.texts(dialog.requireView()))
        // Answering no to the condition leads to the survey pages, and the pager then holds two of
        // them.
        AppHost.tap(dialog.requireView().findViewById<View>(R.id.nps_full_fill_condition_button_negation))
        // Returns the view of the page fragment whose position argument equals n, or null while
        // that page is not yet created.
        val page = { n: Int -> dialog.childFragmentManager.fragments.filterIsInstance<NpsPagerFragment>().firstOrNull { it.requireArguments().getInt("position") == n }?.view }
        // Each pass lays the dialog out again, so ViewPager2 creates its pages.
        idleUntil { laidOut(dialog.requireView()); page(0) != null }
        assertEquals("Del 0 al 10, ¿recomendarías esta empresa?", page(0)!!.findViewById<TextView>(R.id.npsPageTextQuestion).text.toString())
        assertEquals(2, dialog.requireView().findViewById<ViewPager2>(R.id.nps_view_pager).adapter!!.itemCount)
        // Nothing is marked answered before the pages are filled in.
        assertFalse(request.bool("answered"))
        val scores = page(0)!!.findViewById<RecyclerView>(R.id.nps_entry_recycler_score_2)
        // Five score cells must be laid out before one is tapped. By the final assertion, the cell
        // at index 3 is stored as 9.
        idleUntil { laidOut(dialog.requireView()); scores.childCount == 5 }
        AppHost.tap(scores.getChildAt(3))
        idleUntil { laidOut(dialog.requireView()); page(1)?.findViewById<View>(R.id.nps_open_text_send)?.isShown == true }
        page(1)!!.findViewById<EditText>(R.id.nps_open_text_comment).setText("Más información")
        AppHost.tap(page(1)!!.findViewById<View>(R.id.nps_open_text_send))
        idleUntil { dialog.requireView().findViewById<View>(R.id.nps_send_success_button_continue).isShown }
        assertTrue(dialog.requireView().findViewById<View>(R.id.nps_send_success_button_continue).isShown)
        // Both answers reach the backend request in order: the score first, then the comment.
        assertEquals(listOf("9", "Más información"), request.getAsJsonArray("responses").map { it.asJsonObject.get("value").asString })
    }
}
