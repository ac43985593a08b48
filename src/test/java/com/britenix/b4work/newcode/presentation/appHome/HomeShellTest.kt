/*
 * Robolectric tests drive the home screen through its bottom tabs, the toolbar's company selector
 * sheet, the company tab, the add-company flow and the first-run walkthrough, all against the fake
 * backend that AppHost starts. Each test either calls launch or sets up AppHost itself before
 * building HomeActivity, and stop tears AppHost down after every test. The helpers build on each
 * other: openSelector taps the toolbar and waits for the ChannelSelectorFragment sheet, row and
 * channel find a laid-out row by its visible text, and pick combines them to choose a company.
 * Tests then read the logged-in account back through ana to check what the UI changed on the
 * backend.
 */
package com.britenix.b4work.newcode.presentation.appHome

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.search
import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.presentation.addcompany.AddChannelActivity
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelSelectorFragment
import com.britenix.b4work.newcode.presentation.appHome.new_feature.NewFeatureActivity
import com.britenix.b4work.newcode.presentation.appHome.showcase.ShowcaseActivity
import com.britenix.b4work.newcode.presentation.appHome.tooltip.TooltipDialog
import com.britenix.b4work.newcode.presentation.appHome.channels.DeleteChannelDialog
import com.britenix.b4work.newcode.presentation.company.CompanyTabFragment
import com.britenix.b4work.newcode.presentation.company.views.CompanyInfoContentFragment
import com.britenix.b4work.newcode.presentation.offerspreview.OffersPreviewFragment
import com.britenix.b4work.newcode.presentation.offerspreview.rgpd.AcceptRGPDDialog
import com.britenix.b4work.newcode.presentation.dialogs.ConfirmPrivacyPolicyLegacyDialog
import com.britenix.b4work.newcode.presentation.inscription.InscriptionContainerFragment
import com.britenix.b4work.newcode.presentation.jobs.OfferFragment
import com.google.gson.JsonObject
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
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    @After
    fun stop() = AppHost.stop()

    /**
     * Holds the controller of the last launched activity so a test can drive its lifecycle, as the
     * add-channel test does with pause and resume.
     */
    private var home: ActivityController<HomeActivity>? = null

    /**
     * The order matters: the Picasso provider is registered before any image load, and the account
     * is changed after AppHost.start but before the activity is built, so HomeActivity reads the
     * seeded companies and privacy flag when it is created.
     */
    private fun launch(vararg companies: String, privacyAccepted: Boolean = true): HomeActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Appends the given company ids to the account's followed list; with no ids the seeded
        // list is left as it is.
        AppHost.start(logged = "ana@example.com").accounts.getValue("ana@example.com").also { it.companies += companies; it.privacyAccepted = privacyAccepted }
        // setup takes the activity through create, start and resume. The wait's condition never
        // holds, so it always lasts its whole bound of 40 and lets startup work settle.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }.get().also { AppHost.idleUntil(40) { false } }
    }

    /**
     * generateSequence stops at the first null, so this drains the shadow's queue of started
     * intents. A second call only returns intents started after the first one, which the
     * walkthrough test relies on.
     */
    private fun started(a: Activity): List<Intent> = generateSequence { shadowOf(a).nextStartedActivity }.toList()

    private val ana get() = AppHost.backend!!.accounts.getValue("ana@example.com")

    /**
     * The current destination is the last fragment in the nav host's child manager. It is null
     * when that manager holds none, and the cast throws if the primary navigation fragment is not
     * a NavHostFragment.
     */
    private fun screen(a: HomeActivity): Fragment? =
        (a.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    /**
     * Taps a bottom-navigation item by its view id, then waits a fixed bound so the fragment
     * transaction completes.
     */
    private fun tab(a: HomeActivity, id: Int) {
        AppHost.tap(a.findViewById<View>(id))
        AppHost.idleUntil(20) { false }
    }

    /**
     * The sheet is looked for in the same fragment manager that holds the current screen. It is
     * null while the sheet is not added, which the tests use to wait for a dismissal.
     */
    private fun selector(a: HomeActivity) = screen(a)!!.parentFragmentManager.fragments.filterIsInstance<ChannelSelectorFragment>().firstOrNull()

    /** Taps the toolbar's company selector and waits for its sheet. */
    private fun openSelector(a: HomeActivity): ChannelSelectorFragment? {
        AppHost.tap(a.findViewById<View>(R.id.home_toolbar_company_selector))
        // A DialogFragment is shown asynchronously, so the sheet is only returned once its dialog
        // is actually showing.
        AppHost.idleUntil { selector(a)?.dialog?.isShowing == true }
        return selector(a)
    }

    /**
     * Returns the row's clickable container, which pick taps and the removal test long-presses. It
     * throws if the sheet has no dialog or no row shows the name.
     */
    private fun channel(sheet: DialogFragment, name: String): View =
        row(sheet.dialog!!.findViewById(R.id.channel_selector_recycler_companies), name).findViewById(R.id.channel_item_container)

    /** The row that the list shows for [name], as laid out on screen. */
    private fun row(list: RecyclerView, name: String): View {
        // Running the main looper first lets the RecyclerView finish layout, because only children
        // that are laid out are searched. A row scrolled out of view is not found, and
        // checkNotNull then throws IllegalStateException with the message.
        shadowOf(Looper.getMainLooper()).idle()
        return checkNotNull((0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in AppHost.texts(it) }) { "no row for $name is shown" }
    }

    /**
     * Opens the sheet, taps the named company's row and waits a fixed bound for the home to
     * switch.
     */
    private fun pick(a: HomeActivity, name: String) {
        AppHost.tap(channel(openSelector(a)!!, name))
        AppHost.idleUntil(20) { false }
    }

    /** The Company tab of Supermercados Norte, picked in the selector. */
    private fun companyTab() = launch("c-norte").also { pick(it, "Supermercados Norte"); tab(it, R.id.company) }

    @Test
    fun tabsSwitchAndBackReturnsToExplorerThenExits() {
        val a = launch()
        assertTrue(screen(a) is OfferFragment)
        tab(a, R.id.company)
        assertTrue(screen(a) is CompanyTabFragment)
        tab(a, R.id.inscriptions)
        assertTrue(screen(a) is InscriptionContainerFragment)
        a.onBackPressed()
        AppHost.idleUntil(20) { false }
        assertTrue(screen(a) is OfferFragment)
        a.onBackPressed()
        // No wait is needed here: finishing is flagged synchronously when back is pressed on the
        // start destination.
        assertTrue(a.isFinishing)
    }

    @Test
    fun pickingACompanyInTheSelectorSwitchesTheHome() {
        val a = launch("c-norte")
        // With one followed company the sheet shows the all-companies entry, the company's row and
        // the add button, one under the other.
        val sheet = openSelector(a)!!.dialog!!
        // Gives a view's top edge as its y offset in the window. For example, with the
        // all-companies entry at 0 and 60 px tall, the company row must start at 60 or lower.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val all = sheet.findViewById<View>(R.id.channel_selector_channel_item_all)
        val norte = channel(selector(a)!!, "Supermercados Norte")
        val add = sheet.findViewById<View>(R.id.channel_selector_button_rounded_add_company)
        for (v in listOf(all, norte, add)) assertTrue(v.isShown && v.width > 0 && v.height > 0)
        // Checks that the three items are stacked top to bottom with no overlap.
        assertTrue(top(all) + all.height <= top(norte) && top(norte) + norte.height <= top(add))
        // The sheet is dismissed and its removal awaited because pick opens a fresh one, and
        // selector must not find the old fragment.
        selector(a)!!.dismiss()
        AppHost.idleUntil { selector(a) == null }
        pick(a, "Supermercados Norte")
        // The backend's viewedCompanies list records which company the home switched to.
        assertTrue("c-norte" in ana.viewedCompanies)
        assertTrue("Supermercados Norte" in AppHost.texts(a.findViewById(R.id.homeToolbar)))
    }

    @Test
    fun allCompaniesShowsItsTitleAndThePublishedOffers() {
        val a = launch("c-norte")
        pick(a, "Supermercados Norte")
        // This is a lambda because every call opens the sheet again, so the second call reads the
        // entry from a freshly opened sheet after the first tap.
        val all = {
            openSelector(a)!!.dialog!!.findViewById<View>(R.id.channel_selector_channel_item_all)
        }
        AppHost.tap(all())
        AppHost.idleUntil(40) { false }
        assertTrue(a.getString(R.string.home_all_companies_header_title) in AppHost.texts(a.findViewById(R.id.homeToolbar)))
        // The expected count comes from the backend's own search with an empty filter. For
        // example, 5 results means the subtitle must equal the see-all string formatted with "5".
        val published = AppHost.backend!!.search(ana, JsonObject(), null).size
        assertTrue(a.getString(R.string.company_selector_see_all_subtitle, "$published") in AppHost.texts(all()))
    }

    @Test
    fun removingAChannelFromTheSelector() {
        val a = launch("c-norte")
        val sheet = openSelector(a)!!
        // The long press puts the row into delete mode, which shows a delete button beside the
        // container inside the same parent.
        channel(sheet, "Supermercados Norte").performLongClick()
        // The delete button is looked up again on each call, because the row may be rebound after
        // the long press.
        val delete = { (channel(sheet, "Supermercados Norte").parent as View).findViewById<View>(R.id.channel_item_delete) }
        AppHost.idleUntil { delete().isShown }
        AppHost.tap(delete())
        // The confirmation dialog is added to the sheet's own child fragment manager under the tag
        // DELETE.
        AppHost.idleUntil { sheet.childFragmentManager.findFragmentByTag("DELETE") != null }
        val confirm = sheet.childFragmentManager.findFragmentByTag("DELETE") as DeleteChannelDialog
        AppHost.tap(confirm.dialog!!.findViewById<View>(R.id.btnPrimary))
        // Removal reaches the backend asynchronously, so the test waits for the company id to
        // leave the account's list.
        AppHost.idleUntil { "c-norte" !in ana.companies }
        assertFalse("c-norte" in ana.companies)
    }

    @Test
    fun allCompaniesAsksForThePrivacyPolicyFirst() {
        val a = launch(privacyAccepted = false)
        AppHost.tap(openSelector(a)!!.dialog!!.findViewById<View>(R.id.channel_selector_channel_item_all))
        // The policy dialog is expected in the nav host's child manager, not in the sheet that was
        // tapped.
        val host = a.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        AppHost.idleUntil { host.childFragmentManager.fragments.any { it is ConfirmPrivacyPolicyLegacyDialog } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ConfirmPrivacyPolicyLegacyDialog>().single()
        AppHost.tap(dialog.requireView().findViewById<View>(R.id.confirmPrivacyButton))
        // Both effects are awaited together: the backend flag turning true and the dialog being
        // removed.
        AppHost.idleUntil { ana.privacyAccepted && !dialog.isAdded }
        assertTrue(ana.privacyAccepted)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun withThePolicyNotAcceptedTheWelcomeTooltipOpensAfterItsDelayAndLeadsToTheSelector() {
        val a = launch(privacyAccepted = false)
        // Returns the tooltip only while its dialog is actually showing, so an added but hidden
        // tooltip counts as absent.
        val shown = { screen(a)!!.parentFragmentManager.fragments.filterIsInstance<TooltipDialog>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }
        val tooltip = { shown() != null }
        assertFalse(tooltip())
        // Advancing the main looper's clock by 90 seconds runs the delayed post that opens the
        // tooltip. It was not showing before.
        shadowOf(Looper.getMainLooper()).idleFor(90, TimeUnit.SECONDS)
        assertTrue(tooltip())
        // The tap goes to the selector button inside the tooltip's own view, not the toolbar's
        // button.
        AppHost.tap(shown()!!.requireView().findViewById<View>(R.id.home_toolbar_company_selector))
        AppHost.idleUntil { selector(a)?.dialog?.isShowing == true }
        assertFalse(tooltip())
        // After the tooltip is used, the stored HOME_TOOLTIP flag reads false even though the read
        // defaults to true.
        assertFalse(PreferenceHelper.getGson("HOME_TOOLTIP", true))
        assertTrue(selector(a)?.dialog?.isShowing == true)
    }

    @Test
    fun theSelectorNamesAFollowedCompanyAfterTheNotificationsLoadedItsLogo() {
        val a = launch("c-logis")
        tab(a, R.id.notifications)
        // The test waits until the notifications list holds more than one item, so they have
        // loaded before the selector is opened.
        AppHost.idleUntil { (a.findViewById<RecyclerView>(R.id.notificationRecyclerView)?.adapter?.itemCount ?: 0) > 1 }
        assertTrue("Logística Levante" in AppHost.texts(channel(openSelector(a)!!, "Logística Levante")))
    }

    @Test
    fun theSelectorOpensFromTheCompanyTab() {
        val a = companyTab()
        assertTrue(openSelector(a)?.dialog?.isShowing == true)
    }

    @Test
    fun companyTabShowsTheChosenCompanysInfoModules() {
        val a = companyTab()
        // Info modules load asynchronously, so the test waits for a module title before asserting
        // on it.
        AppHost.idleUntil { "Trabajar en Norte" in AppHost.texts(screen(a)!!.requireView()) }
        assertTrue("Trabajar en Norte" in AppHost.texts(screen(a)!!.requireView()))
    }

    @Test
    fun companyTabSurveyCardOpensTheCompanySurvey() {
        val a = companyTab()
        AppHost.idleUntil { a.findViewById<View>(R.id.npsCard)?.isShown == true }
        AppHost.tap(a.findViewById<View>(R.id.npsCard))
        // The survey is a fragment tagged fragment_nps_dialog on the activity's manager. The test
        // waits for its view because the fragment can be added before it is inflated.
        AppHost.idleUntil { a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog")?.view != null }
        val survey = AppHost.texts(a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog")!!.requireView())
        // The survey must show both its fixed question and a question naming the chosen company.
        assertTrue("Del 0 al 10, ¿recomendarías trabajar aquí?" in survey && "¿Qué te parece Supermercados Norte?" in survey)
    }

    @Test
    fun anInfoModuleOpensItsContentAndOneWithoutHtmlDoesNot() {
        val a = companyTab()
        AppHost.idleUntil { "Horarios" in AppHost.texts(screen(a)!!.requireView()) }
        val cards = a.findViewById<ViewGroup>(R.id.llCardContainer)
        // Finds the first card in the container whose texts include the title. first throws
        // NoSuchElementException if there is none.
        val card = { title: String -> (0 until cards.childCount).map { cards.getChildAt(it) }.first { title in AppHost.texts(it) } }
        // A module without HTML content gets no click listener, so tapping it could not open
        // anything.
        assertFalse(card("Horarios").hasOnClickListeners())
        AppHost.tap(card("Trabajar en Norte"))
        AppHost.idleUntil { screen(a) is CompanyInfoContentFragment }
        assertEquals("Trabajar en Norte", screen(a)!!.requireView().findViewById<TextView>(R.id.tv_toolbar).text.toString())
    }

    @Test
    fun addingACompanyChannelNeedsItsTickedConsentAndShowsInTheSelector() {
        val a = launch()
        AppHost.tap(openSelector(a)!!.dialog!!.findViewById<View>(R.id.channel_selector_button_rounded_add_company))
        // The home goes to the background while the add screen is in front.
        home!!.pause()
        // Robolectric does not start the add screen itself, so it is built from the one intent the
        // home recorded. single throws unless exactly one such intent exists.
        val add = Robolectric.buildActivity(AddChannelActivity::class.java, started(a).single { it.component?.className == AddChannelActivity::class.java.name }).setup().get()
        val search = add.findViewById<EditText>(R.id.add_channel_list_edit_search)
        search.setText("levante")
        // Sending IME_ACTION_SEARCH to the field triggers the search the same way the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = add.findViewById<RecyclerView>(R.id.add_channel_list_recycler)
        AppHost.idleUntil { list.adapter?.itemCount == 1 }
        AppHost.tap(row(list, "Logística Levante"))
        val host = add.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Waits until the preview fragment that the row tap navigated to has loaded at least one
        // offer.
        AppHost.idleUntil { (host.childFragmentManager.fragments.lastOrNull()?.view?.findViewById<RecyclerView>(R.id.offers_preview_recycler_offers)?.adapter?.itemCount ?: 0) > 0 }
        val preview = host.childFragmentManager.fragments.last() as OffersPreviewFragment
        AppHost.tap(preview.requireView().findViewById<View>(R.id.offers_preview_button_add_company))
        AppHost.idleUntil { (preview.childFragmentManager.findFragmentByTag(AcceptRGPDDialog.TAG) as? DialogFragment)?.dialog?.isShowing == true }
        val consent = (preview.childFragmentManager.findFragmentByTag(AcceptRGPDDialog.TAG) as DialogFragment).dialog!!
        // The add button in the consent dialog stays disabled until the consent box is ticked.
        assertFalse(consent.findViewById<View>(R.id.btnPrimary).isEnabled)
        AppHost.tap(consent.findViewById<View>(R.id.tvCheck))
        AppHost.tap(consent.findViewById<View>(R.id.btnPrimary))
        AppHost.idleUntil { add.isFinishing }
        assertTrue("c-logis" in ana.companies && add.isFinishing)
        // Back on the home, the sheet that opened the add screen is still open (the toolbar hides
        // under it), and lists the company just added.
        home!!.resume()
        AppHost.idleUntil { selector(a)?.dialog?.let { "Logística Levante" in AppHost.texts(it.findViewById(R.id.channel_selector_recycler_companies)) } == true }
        assertTrue("Logística Levante" in AppHost.texts(channel(selector(a)!!, "Logística Levante")))
    }

    @Test
    fun anOlderStoredVersionShowsTheWalkthroughThenTheProfileShowcase() {
        // The test stores no version code, so the home is expected to start the walkthrough at
        // launch.
        val a = launch()
        val intent = started(a).single { it.component?.className == NewFeatureActivity::class.java.name }
        val walk = Robolectric.buildActivity(NewFeatureActivity::class.java, intent).setup().get()
        // The first Next moves to the second page and keeps the activity open. The second Next
        // finishes it with RESULT_OK.
        AppHost.tap(walk.findViewById<View>(R.id.btnNext))
        assertFalse(walk.isFinishing)
        AppHost.tap(walk.findViewById<View>(R.id.btnNext))
        assertTrue(walk.isFinishing && shadowOf(walk).resultCode == Activity.RESULT_OK)
        // Delivers the walkthrough's result back to the home, as it would arrive in a running app.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null)
        AppHost.idleUntil(20) { false }
        // The showcase is started after a delay, so the clock is advanced 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // The started-activities queue was drained when the walkthrough intent was taken, so only
        // newer intents are checked here.
        assertTrue(started(a).any { it.component?.className == ShowcaseActivity::class.java.name })
    }

    @Test
    fun aCurrentStoredVersionShowsNoWalkthrough() {
        // Sets the host up by hand instead of calling launch, so the version code can be stored
        // before the activity is built and runs its startup check.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        AppHost.start(logged = "ana@example.com")
        PreferenceHelper.putGson("USER_FIRST_TIME_VERSION_CODE", 247)
        val a = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppHost.idleUntil(40) { false } }
        assertTrue(started(a).none { it.component?.className == NewFeatureActivity::class.java.name })
    }
}
