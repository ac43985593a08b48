package com.britenix.b4work.newcode.presentation.nps

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelSelectorFragment
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanyNpsTest {

    @After
    fun stop() = AppHost.stop()

    @Test
    fun companyTabSurveyCardOpensTheCompanySurvey() {
        repeat(600) { if (runCatching { java.net.ServerSocket(8090).close() }.isFailure) Thread.sleep(500) else return@repeat }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        AppHost.start(logged = "ana@example.com").accounts.getValue("ana@example.com").companies += "c-norte"
        val a = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppHost.idleUntil(40) { false } }
        val host = { a.supportFragmentManager.primaryNavigationFragment as NavHostFragment }
        a.findViewById<View>(R.id.home_toolbar_company_selector).performClick()
        AppHost.idleUntil { host().childFragmentManager.fragments.any { it is ChannelSelectorFragment } }
        val sheet = host().childFragmentManager.fragments.filterIsInstance<ChannelSelectorFragment>().single()
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.channel_selector_recycler_companies)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Supermercados Norte" in AppHost.texts(it) }
            .findViewById<View>(R.id.channel_item_container).performClick()
        AppHost.idleUntil(20) { false }
        a.findViewById<View>(R.id.company).performClick()
        AppHost.idleUntil { a.findViewById<View>(R.id.npsCard)?.isShown == true }
        a.findViewById<View>(R.id.npsCard).performClick()
        AppHost.idleUntil { a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog") != null }
        val survey = a.supportFragmentManager.findFragmentByTag("fragment_nps_dialog") as NpsFragmentDialog
        val question = "Del 0 al 10, ¿recomendarías trabajar aquí?"
        AppHost.idleUntil { question in AppHost.texts(survey.requireView()) }
        assertTrue(question in AppHost.texts(survey.requireView()))
        assertTrue("¿Qué te parece Supermercados Norte?" in AppHost.texts(survey.requireView()))
    }
}
