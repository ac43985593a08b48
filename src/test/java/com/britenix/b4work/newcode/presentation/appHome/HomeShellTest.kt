package com.britenix.b4work.newcode.presentation.appHome

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelSelectorFragment
import com.britenix.b4work.newcode.presentation.appHome.channels.DeleteChannelDialog
import com.britenix.b4work.newcode.presentation.company.CompanyTabFragment
import com.britenix.b4work.newcode.presentation.dialogs.ConfirmPrivacyPolicyLegacyDialog
import com.britenix.b4work.newcode.presentation.inscription.InscriptionContainerFragment
import com.britenix.b4work.newcode.presentation.jobs.OfferFragment
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    @After
    fun stop() = AppHost.stop()

    private fun launch(vararg companies: String): HomeActivity {
        repeat(600) { if (runCatching { java.net.ServerSocket(8090).close() }.isFailure) Thread.sleep(500) else return@repeat }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        AppHost.start(logged = "ana@example.com").accounts.getValue("ana@example.com").companies += companies
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppHost.idleUntil(40) { false } }
    }

    private val ana get() = AppHost.backend!!.accounts.getValue("ana@example.com")

    private fun screen(a: HomeActivity): Fragment? =
        (a.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    private fun tab(a: HomeActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        AppHost.idleUntil(20) { false }
    }

    private fun selector(a: HomeActivity) = screen(a)!!.parentFragmentManager.fragments.filterIsInstance<ChannelSelectorFragment>().firstOrNull()

    private fun channel(sheet: DialogFragment, name: String): View {
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.channel_selector_recycler_companies)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in AppHost.texts(it) }
            .findViewById(R.id.channel_item_container)
    }

    private fun pick(a: HomeActivity, name: String) {
        a.findViewById<View>(R.id.home_toolbar_company_selector).performClick()
        AppHost.idleUntil { selector(a)?.dialog?.isShowing == true }
        channel(selector(a)!!, name).performClick()
        AppHost.idleUntil(20) { false }
    }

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
        assertTrue(a.isFinishing)
    }

    @Test
    fun pickingACompanyInTheSelectorSwitchesTheHome() {
        val a = launch("c-norte")
        pick(a, "Supermercados Norte")
        assertTrue("c-norte" in ana.viewedCompanies)
        assertTrue("Supermercados Norte" in AppHost.texts(a.findViewById(R.id.homeToolbar)))
    }

    @Test
    fun removingAChannelFromTheSelector() {
        val a = launch("c-norte")
        a.findViewById<View>(R.id.home_toolbar_company_selector).performClick()
        AppHost.idleUntil { selector(a)?.dialog?.isShowing == true }
        val sheet = selector(a)!!
        channel(sheet, "Supermercados Norte").performLongClick()
        AppHost.idleUntil(10) { false }
        (channel(sheet, "Supermercados Norte").parent as View).findViewById<View>(R.id.channel_item_delete).performClick()
        AppHost.idleUntil { sheet.childFragmentManager.findFragmentByTag("DELETE") != null }
        val confirm = sheet.childFragmentManager.findFragmentByTag("DELETE") as DeleteChannelDialog
        confirm.dialog!!.findViewById<View>(R.id.btnPrimary).performClick()
        AppHost.idleUntil { "c-norte" !in ana.companies }
        assertFalse("c-norte" in ana.companies)
    }

    @Test
    fun allCompaniesAsksForThePrivacyPolicyFirst() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        AppHost.start(logged = "ana@example.com").accounts.getValue("ana@example.com").privacyAccepted = false
        val a = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppHost.idleUntil(40) { false } }
        a.findViewById<View>(R.id.home_toolbar_company_selector).performClick()
        AppHost.idleUntil { selector(a)?.dialog?.isShowing == true }
        selector(a)!!.dialog!!.findViewById<View>(R.id.channel_selector_channel_item_all).performClick()
        val host = a.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        AppHost.idleUntil { host.childFragmentManager.fragments.any { it is ConfirmPrivacyPolicyLegacyDialog } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ConfirmPrivacyPolicyLegacyDialog>().single()
        dialog.requireView().findViewById<View>(R.id.confirmPrivacyButton).performClick()
        AppHost.idleUntil { ana.privacyAccepted && !dialog.isAdded }
        assertTrue(ana.privacyAccepted)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun companyTabShowsTheChosenCompanysInfoModules() {
        val a = launch("c-norte")
        pick(a, "Supermercados Norte")
        tab(a, R.id.company)
        AppHost.idleUntil { "Trabajar en Norte" in AppHost.texts(screen(a)!!.requireView()) }
        assertTrue("Trabajar en Norte" in AppHost.texts(screen(a)!!.requireView()))
    }

    @Test
    fun companyTabSurveyCardOpensTheCompanySurvey() {
        val a = launch("c-norte")
        pick(a, "Supermercados Norte")
        tab(a, R.id.company)
        AppHost.idleUntil { a.findViewById<View>(R.id.npsCard)?.isShown == true }
        a.findViewById<View>(R.id.npsCard).performClick()
        AppHost.idleUntil { a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog")?.view != null }
        val survey = AppHost.texts(a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog")!!.requireView())
        assertTrue("Del 0 al 10, ¿recomendarías trabajar aquí?" in survey && "¿Qué te parece Supermercados Norte?" in survey)
    }
}
