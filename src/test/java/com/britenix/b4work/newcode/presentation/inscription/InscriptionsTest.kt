/*
 * Robolectric tests of the home's inscriptions tab. Each test injects its own inscriptions into
 * the backend seed, launches HomeActivity, taps the inscriptions tab, and then reads the visible
 * texts to check how applications are grouped, what the inactive tab lists and what the detail
 * screen shows. The h1600dp qualifier makes the screen tall, so more of each list is laid out and
 * readable at once.
 */
package com.britenix.b4work.newcode.presentation.inscription

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.host.AppHost.idleUntil
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.inscriptiondetail.NewInscriptionDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+h1600dp")
class InscriptionsTest {

    @After
    fun stop() = AppHost.stop()

    /** The backend counts an application whose status has not changed for 30 days as low activity (inactive). */
    private fun inscription(id: String, job: String, status: Int, statusDate: Long = System.currentTimeMillis()) =
        """{"id":"$id","jobId":"$job","statusId":$status,"created":1765000000000,"statusDate":$statusDate,"reviewCount":1}"""

    /**
     * Replaces the first seeded account's inscriptions with the given JSON objects joined into one
     * array. With none given, that array is empty.
     */
    private fun openInscriptions(vararg inscriptions: String): Activity {
        val seed = Backend.seed().apply {
            getAsJsonArray("accounts")[0].asJsonObject.add("inscriptions", JsonParser.parseString(inscriptions.joinToString(",", "[", "]")))
        }
        val activity = AppHost.launch(HomeActivity::class.java, seed, logged = "ana@example.com").get()
        // The condition never holds, so this waits out its whole default bound before the tab is
        // tapped.
        idleUntil { false }
        AppHost.tap(activity.findViewById<View>(R.id.inscriptions))
        return activity
    }


    private fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)

    /**
     * Searches depth-first and returns the first visible TextView whose text matches exactly, or
     * null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Climbs from the matched text up to the nearest ancestor with a click listener, usually the
     * card. The !! throws if no such view exists.
     */
    private fun clickText(activity: Activity, text: String) {
        var view = find(activity.window.decorView, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        AppHost.tap(view!!)
    }

    @Test
    fun activeApplicationsAreGroupedByStatus() {
        val activity = openInscriptions(inscription("i-1", "o-1", 3), inscription("i-2", "o-4", 1), inscription("i-3", "o-8", 2))
        idleUntil { "Cajero/a reponedor/a" in texts(activity) }
        val shown = texts(activity)
        // Texts come back in tree order, so a section's cards sit between its title's index and
        // the next section's title.
        val finalist = shown.indexOf(activity.getString(R.string.inscriptions_finalist_title))
        val noFeedback = shown.indexOf(activity.getString(R.string.inscriptions_not_feedback_section_title))
        // Each section reads its title above its cards.
        assertTrue(shown.indexOf("Cajero/a reponedor/a") in finalist until noFeedback)
        assertTrue(shown.indexOf("Conductor/a de reparto") > noFeedback)
        // This application does not appear in the active list; the inactive tab test finds it
        // there.
        assertFalse("Cocinero/a" in shown)
        // The inactive subtitle is followed by two spaces and the count in parentheses. One
        // inactive application gives "(1)".
        assertTrue("${activity.getString(R.string.inactive_inscriptions_subtitle)}  (1)" in shown)
        // At least one card shows an update line with text after its fixed prefix.
        assertTrue(shown.any { it.startsWith("Actualizado ") && it.length > "Actualizado ".length })
    }

    @Test
    fun inactiveTabListsApplicationsOfClosedOffers() {
        // The last inscription gets a fixed older statusDate so that, by the rule above, it counts
        // as low activity.
        val activity = openInscriptions(inscription("i-1", "o-1", 3), inscription("i-3", "o-8", 2), inscription("i-4", "o-2", 1, statusDate = 1765100000000))
        idleUntil { "Cajero/a reponedor/a" in texts(activity) }
        // Tab index 1 is the second tab, the inactive one.
        AppHost.tap(activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        idleUntil { "Cocinero/a" in texts(activity) && "Carnicero/a" in texts(activity) }
        assertTrue("Cocinero/a" in texts(activity))
        assertTrue("Carnicero/a" in texts(activity))
        assertFalse("Cajero/a reponedor/a" in texts(activity))
    }

    @Test
    fun cardOpensTheDetailWithItsTimeline() {
        val activity = openInscriptions(inscription("i-1", "o-1", 3), inscription("i-2", "o-4", 1))
        idleUntil { "Cajero/a reponedor/a" in texts(activity) }
        clickText(activity, "Cajero/a reponedor/a")
        idleUntil { "Supermercados Norte ha visto tu CV" in texts(activity) }
        // The detail is the primary navigation fragment nested inside the home's own primary
        // navigation fragment.
        val detail = { (activity as HomeActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? NewInscriptionDetailFragment }
        assertTrue(detail() != null)
        assertTrue("Supermercados Norte ha visto tu CV" in texts(activity))
        assertTrue("Cajero/a reponedor/a" in texts(activity))
        assertTrue(activity.getString(R.string.application_detail_one_candidate) in texts(activity))
        // Logística Levante gives no feedback: its detail shows no per-status line.
        activity.onBackPressed()
        idleUntil { "Conductor/a de reparto" in texts(activity) }
        clickText(activity, "Conductor/a de reparto")
        idleUntil { detail()?.view?.findViewById<TextView>(R.id.inscription_detail_header_text_title)?.text == "Conductor/a de reparto" }
        // The all-applications header line is hidden for this company's detail.
        assertFalse(detail()!!.requireView().findViewById<View>(R.id.inscription_detail_header_text_all_application).isShown)
    }
}
