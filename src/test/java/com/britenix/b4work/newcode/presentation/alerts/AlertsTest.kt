/*
 * Runs the company alerts screens end to end under Robolectric. The local backend is seeded with a
 * logged-in account holding the given alerts and one company, and HomeActivity is opened from a
 * job alert push. Tests then tap through listing, creating, editing, deleting and opening alerts.
 * Results are checked both on screen, by visible texts, and in the backend's stored alerts for the
 * account. The +h1600dp qualifier makes the screen tall, and AppHost.stop runs after each test.
 */
package com.britenix.b4work.newcode.presentation.alerts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Backend
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.host.AppHost.idleUntil
import com.britenix.b4work.newcode.presentation.alerts.edit.EditAlertFragment
import com.britenix.b4work.newcode.presentation.alerts.details.AlertDetailsFragment
import com.britenix.b4work.newcode.presentation.alerts.main.AlertsFragment
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+h1600dp")
class AlertsTest {

    @After
    fun stop() = AppHost.stop()

    /**
     * Builds one alert as backend JSON. The period is the field the frequency picker edits (weekly
     * stores 0 in the edit test). A country id is added only when given; otherwise the list stays
     * empty.
     */
    private fun alert(id: String, period: Int, viewed: Boolean, country: Int? = null) =
        """{"id":"$id","created":"2026-12-01T10:00:00Z","companyId":"c-norte","viewed":$viewed,"alert":{"period":$period,"distribution":1},
           "state":{"keywords":"","companies":["c-norte"],"areaId":[],"countryId":[${country ?: ""}],"provinceId":[]}}"""

    /** A JobAlert push for c-norte opens the alerts screen of that company. */
    private fun openAlerts(vararg alerts: String, taxonomies: Boolean = false): Activity {
        // Copies the default seed and gives its first account the alerts, joined into one JSON
        // array, plus a single company.
        val seed = Backend.seed().apply {
            val ana = getAsJsonArray("accounts")[0].asJsonObject
            ana.add("alerts", JsonParser.parseString(alerts.joinToString(",", "[", "]")))
            ana.add("companies", JsonParser.parseString("""["c-norte"]"""))
        }
        // The extras mark the intent as a job alert push for the seeded company.
        val push = Intent(B4workApp.instance, HomeActivity::class.java).putExtra("type", "JobAlert").putExtra("companyId", "c-norte").putExtra("id", "n-1")
        AppHost.start(seed, logged = "ana@example.com")
        // The splash stores the taxonomies that alert countries are read with.
        if (taxonomies) Robolectric.buildActivity(SplashActivity::class.java).setup().also { idleUntil(300) { AppHost.startedActivity() != null && AppHost.taxonomiesStored() } }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        // Ready once the alerts screen shows, every stored alert reads viewed, and, when alerts
        // were seeded, an alert row is shown.
        idleUntil { screen(activity) is AlertsFragment && account().alerts.all { it.get("viewed").asBoolean } && (alerts.isEmpty() || activity.findViewById<View>(R.id.alertLayout)?.isShown == true) }
        return activity
    }

    /**
     * Two levels of primary navigation fragment: the nav host, then the screen inside it. Returns
     * null while either one is missing.
     */
    private fun screen(activity: Activity) =
        (activity as HomeActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Reads the backend's live account, so later calls see alerts the app has saved since.
     */
    private fun account() = AppHost.backend!!.accounts.getValue("ana@example.com")


    private fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)

    @Test
    fun pushOpensTheCompanyAlerts() {
        val activity = openAlerts(alert("a-1", 1, false), alert("a-2", 0, true))
        // Each listed alert shows one Editar label, so two seeded alerts must give two.
        idleUntil { texts(activity).count { it == "Editar" } == 2 }
        assertTrue(screen(activity) is AlertsFragment)
        assertEquals(2, texts(activity).count { it == "Editar" })
    }

    @Test
    fun createdAlertIsSentAndListed() {
        // No alerts are seeded, so openAlerts does not wait for a row.
        val activity = openAlerts()
        AppHost.tap(activity.findViewById<View>(R.id.createAlertCard))
        idleUntil { activity.findViewById<View>(R.id.createAlertAcceptButton).isShown }
        AppHost.tap(activity.findViewById<View>(R.id.createAlertAcceptButton))
        idleUntil { account().alerts.isNotEmpty() }
        assertEquals(1, account().alerts.size)
        // The untouched form is expected to store period 1.
        assertEquals(1, account().alerts[0].getAsJsonObject("alert").get("period").asInt)
    }

    @Test
    fun fourthAlertIsRefused() {
        // Three alerts already exist; tapping create must show the limit notice and store nothing,
        // so three is the maximum.
        val activity = openAlerts(alert("a-1", 1, true), alert("a-2", 0, true), alert("a-3", 1, true))
        AppHost.tap(activity.findViewById<View>(R.id.createAlertCard))
        val tooMany = activity.getString(R.string.alerts_company_channel_creation_section_maximum_limit_reached_notification_info)
        idleUntil { tooMany in texts(activity) }
        assertTrue(tooMany in texts(activity))
        assertEquals(3, account().alerts.size)
    }

    @Test
    fun alertLikeAnotherIsRefused() {
        // Accepting the untouched form gives period 1, the same as the seeded alert, and the test
        // expects that to be refused.
        val activity = openAlerts(alert("a-1", 1, true))
        AppHost.tap(activity.findViewById<View>(R.id.createAlertCard))
        idleUntil { activity.findViewById<View>(R.id.createAlertAcceptButton).isShown }
        AppHost.tap(activity.findViewById<View>(R.id.createAlertAcceptButton))
        idleUntil { activity.getString(R.string.alerts_company_channel_creation_section_alert_already_created_notification_info) in texts(activity) }
        assertTrue(activity.getString(R.string.alerts_company_channel_creation_section_alert_already_created_notification_info) in texts(activity))
        assertEquals(1, account().alerts.size)
    }

    /**
     * Opens the first listed alert's editor, waits until it is in edit mode, and returns the
     * editor's root view for finding fields.
     */
    private fun openEdit(activity: Activity): View {
        idleUntil { activity.findViewById<View>(R.id.editButton)?.isShown == true }
        AppHost.tap(activity.findViewById<View>(R.id.editButton))
        // The panel acts on the alert once it is in edit mode, when its second button reads "delete".
        val delete = activity.getString(R.string.alerts_company_channel_edition_section_second_button)
        idleUntil { (screen(activity) as? EditAlertFragment)?.view?.findViewById<TextView>(R.id.createAlertDismissButton)?.text?.toString() == delete }
        return screen(activity)!!.requireView()
    }

    @Test
    fun unchangedEditSucceedsAtOnce() {
        val activity = openAlerts(alert("a-1", 1, true))
        // The entry is kept by reference; the same object afterwards shows the backend's stored
        // entry was not replaced.
        val before = account().alerts[0]
        AppHost.tap(openEdit(activity).findViewById<View>(R.id.createAlertAcceptButton))
        idleUntil { screen(activity) is AlertsFragment }
        assertTrue(screen(activity) is AlertsFragment)
        assertTrue(before === account().alerts[0])
    }

    private fun pickFrequency(edit: View, label: Int) {
        // The touch goes to the frequency field's inner text view.
        val field = edit.findViewById<View>(R.id.create_alerts_spinner_frequency).findViewById<View>(R.id.tietText)
        AppHost.touch(field)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Picks the row by its label rather than its position; first throws if no row matches.
        val index = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it).toString() == edit.context.getString(label) }
        dialog.listView.performItemClick(null, index, index.toLong())
        // The choice is confirmed with the positive button, then the test waits for the dialog to
        // close.
        AppHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { !dialog.isShowing }
    }

    /**
     * Reads the stored period of the alert at that index straight from the backend.
     */
    private fun period(index: Int) = account().alerts[index].getAsJsonObject("alert").get("period").asInt

    @Test
    fun editedAlertIsSavedAndListed() {
        val activity = openAlerts(alert("a-1", 1, true))
        val edit = openEdit(activity)
        pickFrequency(edit, R.string.alerts_company_channel_creation_section_frequency_weekly)
        AppHost.tap(edit.findViewById<View>(R.id.createAlertAcceptButton))
        // Weekly is expected to store period 0, and the id staying a-1 shows the alert was
        // updated, not replaced.
        idleUntil { period(0) == 0 && screen(activity) is AlertsFragment && "Editar" in texts(activity) }
        assertEquals(0, period(0))
        assertEquals("a-1", account().alerts[0].get("id").asString)
        assertTrue(screen(activity) is AlertsFragment)
        assertEquals(1, texts(activity).count { it == "Editar" })
    }

    @Test
    fun editLikeAnotherAlertIsRefused() {
        // Both alerts share country 101 and differ only in period, so switching the first to
        // weekly would make it equal the second.
        val activity = openAlerts(alert("a-1", 1, true, country = 101), alert("a-2", 0, true, country = 101), taxonomies = true)
        val edit = openEdit(activity)
        pickFrequency(edit, R.string.alerts_company_channel_creation_section_frequency_weekly)
        AppHost.tap(edit.findViewById<View>(R.id.createAlertAcceptButton))
        val exists = activity.getString(R.string.alerts_company_channel_creation_section_alert_already_created_notification_info)
        idleUntil { exists in texts(activity) }
        assertTrue(exists in texts(activity))
        // Both stored periods are unchanged, and the editor stays open.
        assertEquals(listOf(1, 0), listOf(period(0), period(1)))
        assertTrue(screen(activity) is EditAlertFragment)
    }

    @Test
    fun deleteRemovesTheAlert() {
        val activity = openAlerts(alert("a-1", 1, true), alert("a-2", 0, true))
        // Deletes the first of the two alerts from its editor.
        AppHost.tap(openEdit(activity).findViewById<View>(R.id.createAlertDismissButton))
        val deleted = activity.getString(R.string.alerts_company_channel_edition_section_alert_deleted_notification)
        idleUntil { deleted in texts(activity) }
        assertTrue(deleted in texts(activity))
        // After the notice, the backend must hold only a-2 and the alerts screen must be back.
        idleUntil { account().alerts.size == 1 && screen(activity) is AlertsFragment }
        assertEquals(listOf("a-2"), account().alerts.map { it.get("id").asString })
        assertTrue(screen(activity) is AlertsFragment)
        // A lambda, so each check looks the view up again.
        val list = { activity.findViewById<View>(R.id.alertsRecycler) }
        idleUntil { list().height > 0 && "Editar" in texts(activity) }
        assertTrue(list().height > 0 && texts(activity).count { it == "Editar" } == 1)
    }

    @Test
    fun alertShowsItsOffers() {
        // Tapping an unviewed alert's row opens its details.
        val activity = openAlerts(alert("a-1", 1, false))
        AppHost.tap(activity.findViewById<View>(R.id.alertLayout))
        idleUntil { "Carnicero/a" in texts(activity) }
        assertTrue(screen(activity) is AlertDetailsFragment)
        // These three offers are expected for the alert, while Recepcionista must not appear.
        assertTrue(texts(activity).containsAll(listOf("Cajero/a reponedor/a", "Carnicero/a", "Encargado/a de tienda")))
        assertTrue("Recepcionista" !in texts(activity))
    }
}
