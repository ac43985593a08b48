/*
 * Robolectric tests follow applying to an offer from the home's offer list. They cover the lock
 * shown for an incomplete profile, the confirmation dialog, the killer-question activity with its
 * RGPD consent and answers, the dialog shown after a first application with the detail it opens,
 * and accepting an invitation opened from a notification intent. open seeds the profile and builds
 * HomeActivity. questions builds the KillerQuestionActivity from the intent the home started, then
 * acceptRgpd and answer must run in that order. Outcomes are checked on the account's inscriptions
 * and notifications in the fake backend.
 */
package com.britenix.b4work.newcode.presentation.applyOffer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.britenix.b4work.R
import com.britenix.b4work.dialog.DialogLockFragment
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.host.AppHost.idleUntil
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.dialogs.AfterFirstApplyDialog
import com.britenix.b4work.newcode.presentation.inscription.detail.InscriptionDetailFragment
import com.britenix.b4work.newcode.presentation.jobs.OfferFragment
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KillerQuestionActivity
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KillerQuestionBackFragment
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ApplyTest {

    /**
     * Set by open. Helpers that read it before open throw UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity
    private var controller: ActivityController<HomeActivity>? = null

    /** Destroys the activity too, so its RxBus subscription does not outlive the test. */
    @After
    fun stop() {
        // Safe-call, because a test may fail before open has created the controller.
        controller?.destroy()
        AppHost.stop()
    }

    private fun ana() = AppHost.backend!!.accounts.getValue("ana@example.com")

    /**
     * complete adds the candidate fields and one CV that the apply flow checks. The intent lambda
     * runs after AppHost.start so it can read seeded notifications; when it is null the activity
     * is built with Robolectric's default intent.
     */
    private fun open(complete: Boolean, intent: (() -> Intent)? = null) {
        AppHost.start(logged = "ana@example.com")
        if (complete) {
            ana().profile.add("candidate", JsonParser.parseString(
                """{"person":{"name":"Ana","surname":"Gil"},"contact":{"email":"ana@example.com","phone":{"number":"600000000"}},"residence":{"countryId":"101"}}"""))
            ana().profile.add("cv", JsonParser.parseString("""[{"id":"cv-1"}]"""))
        }
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent?.invoke()).setup()
        home = controller!!.get()
        // Waits until the first offer's card is laid out in a visible list, so a test can tap its
        // apply button.
        idleUntil { card("Cajero/a reponedor/a") != null }
    }

    /**
     * Collects every fragment depth-first, each parent before its children, so nested dialogs and
     * screens are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    /**
     * lastOrNull picks the match that comes last in that traversal.
     */
    private inline fun <reified T : Fragment> FragmentActivity.screen(): T? = fragments(supportFragmentManager).filterIsInstance<T>().lastOrNull()
    private fun list(): RecyclerView? = home.screen<OfferFragment>()?.view?.findViewById(R.id.recyclerView)
    /**
     * Returns null while the list is hidden or the row is not laid out, which lets idleUntil poll
     * on it.
     */
    private fun card(title: String): View? = list()?.takeIf { it.isShown }?.let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title).text == title }
    }
    /**
     * Taps a button on the most recently created dialog. android.R.id.button1 is the positive
     * button of a platform AlertDialog.
     */
    private fun press(button: Int) {
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById<Button>(button))
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Flattens a view tree in pre-order, the view first and then its descendants.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun questions(): KillerQuestionActivity {
        // Robolectric records the start but does not launch the activity. The test waits for the
        // class name, then builds the activity from the intent on the application's shadow.
        idleUntil { AppHost.startedActivity() == KillerQuestionActivity::class.java.name }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val kq = Robolectric.buildActivity(KillerQuestionActivity::class.java, intent).setup().get()
        // The question pages can only be read once the ViewPager has its adapter.
        idleUntil { kq.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).adapter != null }
        return kq
    }

    private fun acceptRgpd(kq: KillerQuestionActivity) {
        idleUntil { views(kq.window.decorView).any { it is CheckBox && it.isShown } }
        // Ticks every visible checkbox, after which the next button must become enabled.
        views(kq.window.decorView).filterIsInstance<CheckBox>().filter { it.isShown }.forEach { it.isChecked = true }
        assertTrue(kq.findViewById<View>(R.id.rgpdNextButton).isEnabled)
        AppHost.tap(kq.findViewById(R.id.rgpdNextButton))
    }

    private fun answer(kq: KillerQuestionActivity, option: String) {
        // Answer options are buttons found by their label, so option must match the shown text
        // exactly.
        idleUntil { views(kq.window.decorView).any { it is Button && it.isShown && it.text == option } }
        AppHost.tap(views(kq.window.decorView).filterIsInstance<Button>().first { it.isShown && it.text == option })
    }

    @Test
    fun incompleteProfileOpensTheLock() {
        open(complete = false)
        AppHost.tap(card("Cajero/a reponedor/a")!!.findViewById(R.id.btnApply))
        idleUntil { home.screen<DialogLockFragment>()?.view != null }
        assertTrue(home.screen<DialogLockFragment>()!!.requireView().isShown)
        // joinToString uses ", " by default. Placeholders A, B, C and D would make the lock's
        // message end with a newline followed by "A, B, C, D".
        val named = listOf(R.string.editprofile_name_placeholder, R.string.editprofile_lastname_placeholder,
            R.string.editprofile_phone_placeholder, R.string.editprofile_country_placeholder).joinToString { home.getString(it) }
        assertTrue(home.screen<DialogLockFragment>()!!.requireView().findViewById<TextView>(R.id.tv_h2).text.endsWith("\n$named"))
        // The lock stops the flow before any inscription reaches the backend.
        assertTrue(ana().inscriptions.isEmpty())
    }

    @Test
    fun applyAnswersRgpdAndQuestionsThenOffersTheApplication() {
        open(complete = true)
        AppHost.tap(card("Cajero/a reponedor/a")!!.findViewById(R.id.btnApply))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        press(android.R.id.button1)
        val kq = questions()
        // Back opens the leave-confirmation screen, and tapping stay resumes the questions.
        kq.onBackPressed()
        idleUntil { kq.screen<KillerQuestionBackFragment>()?.view != null }
        AppHost.tap(kq.screen<KillerQuestionBackFragment>()!!.requireView().findViewById(R.id.kq_back_stay_btn))
        acceptRgpd(kq)
        answer(kq, "Mañana")
        idleUntil { ana().inscriptions.isNotEmpty() && kq.isFinishing }
        val inscription = ana().inscriptions.single()
        assertEquals("o-1", inscription.str("jobId"))
        // The answer is stored as the option's value, "1", under the question id, not as its
        // label.
        assertEquals("""[{"questionId":"q-shift","values":["1"]}]""", inscription.get("answers").toString())
        idleUntil { home.screen<AfterFirstApplyDialog>() != null }
        assertTrue(home.screen<AfterFirstApplyDialog>() != null)
    }

    @Test
    fun seeApplicationOpensTheLegacyDetailWithTheOfferAndItsStatus() {
        // Runs the whole apply test first to reach the after-first-apply dialog.
        applyAnswersRgpdAndQuestionsThenOffersTheApplication()
        AppHost.tap(home.screen<AfterFirstApplyDialog>()!!.requireView().findViewById(R.id.btn_one))
        idleUntil { home.screen<InscriptionDetailFragment>()?.view?.findViewById<View>(R.id.tvStatusLabel)?.isShown == true }
        val detail = home.screen<InscriptionDetailFragment>()!!.requireView()
        assertEquals("Cajero/a reponedor/a", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(home.getString(R.string.offers_first_apply_popup_title), detail.findViewById<TextView>(R.id.tvStatusLabel).text.toString())
        // An offer already applied to shows no apply button in its detail.
        assertFalse(detail.findViewById<View>(R.id.btn_apply).isShown)
    }

    @Test
    fun invitationIsAcceptedWithTheAnswers() {
        // Builds the intent a tap on a pending invitation push would give: its id plus each
        // content property copied as a string extra.
        open(complete = true) {
            val push = ana().notifications.first { it.str("invitationStatus") == "PENDING" }
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("id", push.str("id")).apply {
                push.getAsJsonObject("content").getAsJsonObject("properties").entrySet().forEach { (k, v) -> putExtra(k, v.asString) }
            }
        }
        idleUntil { home.screen<OfferDetailFragment>()?.view?.findViewById<View>(R.id.btnItaApply)?.isShown == true }
        AppHost.tap(home.screen<OfferDetailFragment>()!!.requireView().findViewById(R.id.btnItaApply))
        val kq = questions()
        acceptRgpd(kq)
        answer(kq, "C")
        // Accepting both creates an inscription and clears the pending status, so both are
        // awaited.
        idleUntil { ana().inscriptions.isNotEmpty() && ana().notifications.none { it.str("invitationStatus") == "PENDING" } }
        assertEquals("o-4", ana().inscriptions.single().str("jobId"))
        // The invitation's status is read from the first notification that has any status set.
        assertEquals("ACCEPTED", ana().notifications.first { it.str("invitationStatus").isNotEmpty() }.str("invitationStatus"))
    }
}
