/*
 * Drives the job-offer feed of the home screen under Robolectric and checks what it shows against
 * the backend held by AppHost. Every test first calls open(), which launches HomeActivity for the
 * logged-in test account, either directly or through the splash screen, and waits until the offer
 * list shows titles. The helpers find the resumed fragment by walking every fragment manager, read
 * the titles of the laid-out cards, and tap or type into views. Expected titles always come from
 * the backend's own search with the same account and filter, so the assertions follow whatever
 * data that backend holds. AppHost.stop() runs after each test.
 */
package com.britenix.b4work.newcode.presentation.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.search
import backend.str
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.host.AppHost.idleUntil
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.filterview.SearchFragment
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailFragment
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OffersTest {

    /**
     * Set only by open(). Every view helper reaches the screen through it, so each test must call
     * open() before using any of them.
     */
    private lateinit var activity: Activity

    @After
    fun stop() = AppHost.stop()

    /**
     * The splash path waits up to 300 idles until the splash has started another activity and the
     * taxonomies are stored. It then builds HomeActivity from the intent the splash actually
     * started, not from a fresh one. Both paths end by waiting until the list is shown with at
     * least one title, so every test starts from a loaded feed.
     */
    private fun open(viaSplash: Boolean = false) {
        activity = if (viaSplash) {
            AppHost.launch(SplashActivity::class.java, logged = "ana@example.com")
            idleUntil(300) { AppHost.startedActivity() != null && AppHost.taxonomiesStored() }
            Robolectric.buildActivity(HomeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        } else AppHost.launch(HomeActivity::class.java, logged = "ana@example.com").get()
        idleUntil { titles().isNotEmpty() && list()!!.isShown }
    }

    /**
     * Works depth-first: each fragment comes before all fragments in its child manager, so screens
     * nested inside a navigation host are found too. The list is rebuilt on every call.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    /**
     * Takes the last match that is resumed, so a paused instance left in the back stack is
     * skipped. It returns null while no match is resumed, and the idleUntil conditions rely on
     * that instead of throwing.
     */
    private inline fun <reified T : Fragment> screen(): T? =
        fragments((activity as HomeActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed }
    /**
     * Throws when no OfferFragment is resumed, so it is only used once open() has loaded the feed.
     */
    private fun feed(): View = screen<OfferFragment>()!!.requireView()
    private fun list(): RecyclerView? = screen<OfferFragment>()?.view?.findViewById(R.id.recyclerView)
    /**
     * Reads the attached child rows, not the adapter, so it returns what is laid out on screen. A
     * missing or hidden list yields an empty list, which keeps wait conditions from throwing.
     */
    private fun titles(): List<String> = list()?.takeIf { it.isShown }?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() } }.orEmpty()
    /**
     * Indexes laid-out children, so card(0) is the top offer on screen.
     */
    private fun card(i: Int): View = list()!!.getChildAt(i)
    /**
     * Asks the backend directly with the same account and filter (empty by default) and maps the
     * results to titles. The screen is therefore compared with both the content and the order of
     * the backend's search.
     */
    private fun expected(filter: JsonObject = JsonObject()) = AppHost.backend!!.search(ana(), filter, null).map { it.str("title") }
    private fun ana() = AppHost.backend!!.accounts.getValue("ana@example.com")
    /**
     * Taps a button of the most recent dialog, then drains the main looper so the dialog's
     * callback has run before the caller goes on.
     */
    private fun press(button: Int) {
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById<Button>(button))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Tapping the hint opens the search field first. The text is then submitted through the IME
     * search action, the same path the keyboard's search key takes.
     */
    private fun search(text: String) {
        AppHost.tap(feed().findViewById(R.id.tvSearchHint))
        feed().findViewById<EditText>(R.id.etSearch).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Lists the laid-out history rows from top to bottom.
     */
    private fun history(): List<String> = feed().findViewById<RecyclerView>(R.id.searchHistoryRecycler).let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.historyItemText).text.toString() }
    }

    @Test
    fun feedShowsTheOpenOffersNewestFirst() {
        open()
        // Equality checks both which titles appear and their order. The loading layout must be
        // gone once titles are shown.
        assertEquals(expected(), titles())
        assertTrue(feed().findViewById<View>(R.id.lytLoading).visibility != View.VISIBLE)
    }

    @Test
    fun keywordSearchReloadsAndKeepsFourKeywords() {
        open()
        search("carn")
        idleUntil { titles() == listOf("Carnicero/a") }
        assertEquals(listOf("Carnicero/a"), titles())
        // The blank entry is expected to stay out of the history. Counting carn, there are five
        // non-blank searches, but only the newest four remain, newest first. Each 20-idle wait can
        // never end early, so the reload of one search runs before the next is typed.
        listOf("  ", "caj", "mozo", "coci", "rece").forEach { search(it); idleUntil(20) { false } }
        // Tapping the hint again reopens the search panel, so the history list gets laid out for
        // reading.
        AppHost.tap(feed().findViewById(R.id.tvSearchHint))
        idleUntil(20) { false }
        assertEquals(listOf("rece", "coci", "mozo", "caj"), history())
    }

    @Test
    fun noResultsOffersStartAgain() {
        open()
        // A keyword that matches no offer must leave the empty layout shown. Its start-again
        // button must then bring back the unfiltered feed.
        search("astronauta")
        idleUntil { feed().findViewById<View>(R.id.lytEmpty).isShown }
        assertTrue(feed().findViewById<View>(R.id.lytEmpty).isShown)
        AppHost.tap(feed().findViewById(R.id.btn_start_again))
        idleUntil { titles() == expected() }
        assertEquals(expected(), titles())
    }

    @Test
    fun filterByAreaReloadsTheFeed() {
        // Goes through the splash so the taxonomies are stored before the filter screen is opened.
        open(viaSplash = true)
        AppHost.tap(feed().findViewById(R.id.iv_filter))
        idleUntil { screen<SearchFragment>()?.view?.findViewById<View>(R.id.fcv_activity) != null }
        val area = screen<SearchFragment>()!!.requireView().findViewById<View>(R.id.fcv_activity).findViewById<View>(R.id.ipFirstSpinner)
        // The touch is retried on each pass of the wait, so the loop ends on the first touch that
        // leaves a dialog showing.
        idleUntil { AppHost.touch(area.findViewById(R.id.tietText)); ShadowDialog.getLatestDialog()?.isShowing == true }
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the option by its label rather than its position, so the order of the list does
        // not matter.
        val logistics = (0 until choices.adapter.count).first { choices.adapter.getItem(it).toString() == "Logística" }
        choices.performItemClick(null, logistics, logistics.toLong())
        // button1 is the dialog's positive button, which confirms the chosen area.
        press(android.R.id.button1)
        AppHost.tap(screen<SearchFragment>()!!.requireView().findViewById(R.id.btb_action))
        // The filter the screen is expected to send. expected(filter) asks the backend with this
        // same area id.
        val filter = JsonObject().apply { addProperty("areaId", 604) }
        idleUntil { titles() == expected(filter) }
        assertEquals(listOf("Conductor/a de reparto", "Mozo/a de almacén"), titles())
        // Each tag is its own taxonomy's label: province, area, workday, contract.
        assertEquals(listOf("Valencia", "Logística", "Jornada completa", "Temporal"), AppHost.texts(card(0).findViewById(R.id.tags_container)))

        // The filter opens again with the area filled in; the first tap on the filled picker opens it and keeps the value.
        AppHost.tap(feed().findViewById(R.id.iv_filter))
        // Waits until the reopened filter screen shows the chosen area in its field.
        idleUntil { screen<SearchFragment>()?.view?.findViewById<View>(R.id.fcv_activity)?.findViewById<EditText>(R.id.tietText)?.text?.toString() == "Logística" }
        val filled = screen<SearchFragment>()!!.requireView().findViewById<View>(R.id.fcv_activity).findViewById<View>(R.id.ipFirstSpinner)
        val field = filled.findViewById<EditText>(R.id.tietText)
        assertEquals("Logística", field.text.toString())
        // Kept so a newly opened dialog can be told apart from the old one by identity.
        val before = ShadowDialog.getLatestDialog()
        AppHost.touch(field)
        assertTrue(ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Logística", field.text.toString())
        // button2 is the negative button. Cancelling the reopened picker must leave the field
        // unchanged.
        press(android.R.id.button2)
        assertEquals("Logística", field.text.toString())
        AppHost.tap(screen<SearchFragment>()!!.requireView().findViewById(R.id.btb_action))
        // Waits for the filter screen to close and the feed to refill. The 20 extra idles then let
        // any queued work land, so the comparison sees the settled list.
        idleUntil { screen<SearchFragment>() == null && titles().isNotEmpty() }
        idleUntil(20) { false }
        assertEquals(expected(filter), titles())
    }

    @Test
    fun discardAsksFirstThenRemovesTheOffer() {
        open()
        val first = titles().first()
        // Discarding asks through a dialog first, and the positive button confirms it.
        AppHost.tap(card(0).findViewById(R.id.iv_discard))
        press(android.R.id.button1)
        // Waits for both the removal and the refill, so the titles are not read in between.
        idleUntil { first !in titles() && titles().isNotEmpty() }
        assertTrue(first !in titles())
        assertEquals(expected(), titles())
        // Exactly one discard is recorded on the backend account.
        assertEquals(1, ana().discarded.size)
    }

    @Test
    fun shareOpensTheChooser() {
        open()
        AppHost.tap(card(0).findViewById(R.id.iv_share))
        // The share tap must start a chooser whose wrapped intent carries text containing the top
        // title.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(titles().first()))
    }

    @Test
    fun sortByDistanceWithoutPermissionFallsBackToRecent() {
        open()
        // Picking the second sort option is expected to make the screen request a permission,
        // which the test then denies.
        feed().findViewById<android.widget.Spinner>(R.id.offerDashboardSpinnerSort).setSelection(1)
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Feeds the denial back through the activity with the request's own code and permissions,
        // as the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil(20) { false }
        // After the denial, the spinner is back on position 0 and the feed matches the default
        // search order.
        assertEquals(0, feed().findViewById<android.widget.Spinner>(R.id.offerDashboardSpinnerSort).selectedItemPosition)
        assertEquals(expected(), titles())
    }

    @Test
    fun cardOpensTheOfferDetail() {
        open()
        // The top backend result, which the first card is expected to show.
        val offer = AppHost.backend!!.search(ana(), JsonObject(), null).first()
        AppHost.tap(card(0))
        idleUntil { screen<OfferDetailFragment>()?.view != null }
        val texts = AppHost.texts(screen<OfferDetailFragment>()!!.requireView())
        assertTrue(texts.toString(), offer.str("title") in texts)
        assertTrue(screen<OfferDetailFragment>()!!.requireView().findViewById<View>(R.id.btn_apply).isShown)
        // The description is looked for in the HTML handed to the WebView's loadDataWithBaseURL,
        // read through Robolectric's shadow.
        val html = shadowOf(screen<OfferDetailFragment>()!!.requireView().findViewById<WebView>(R.id.wvOfferDetail)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains(offer.str("description")))
    }
}
