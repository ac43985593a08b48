package com.britenix.b4work.newcode.presentation.inscription

import backend.Backend
import com.britenix.b4work.R
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.google.gson.JsonParser
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InscriptionsTest {

    @After
    fun stop() = AppHost.stop()

    private fun seed(vararg inscriptions: String) = Backend.seed().apply {
        getAsJsonArray("accounts")[0].asJsonObject.add("inscriptions", JsonParser.parseString(inscriptions.joinToString(",", "[", "]")))
    }

    private fun inscription(id: String, job: String, status: Int) =
        """{"id":"$id","jobId":"$job","statusId":$status,"created":1765000000000,"statusDate":1765100000000,"reviewCount":1}"""

    private fun idleUntil(times: Int = 100, condition: () -> Boolean) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(30)
    }

    @Test
    fun explore() {
        ShadowLog.stream = System.out
        val activity = AppHost.launch(HomeActivity::class.java, seed(inscription("i-1", "o-1", 3), inscription("i-2", "o-4", 1), inscription("i-3", "o-8", 2)), logged = "ana@example.com").get()
        idleUntil(40) { false }
        activity.findViewById<android.view.View>(R.id.inscriptions).performClick()
        idleUntil(60) { false }
        println("TEXTS: " + AppHost.texts(activity.window.decorView))
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        println("RV: adapter=${rv?.adapter} count=${rv?.adapter?.itemCount} children=${rv?.childCount} h=${rv?.height} shown=${rv?.isShown} lm=${rv?.layoutManager}")
        val cl = activity.findViewById<android.view.ViewGroup>(R.id.fgmContainer).parent as android.view.ViewGroup
        (0 until cl.childCount).map { cl.getChildAt(it) }.forEach { println("  child ${it.javaClass.simpleName} id=${it.id} ${it.left},${it.top} ${it.width}x${it.height} lp=${(it.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { l -> "${l.topToBottom} ${l.bottomToTop} ${l.width} ${l.height}" }}") }
        println("isLayoutRequested=${cl.isLayoutRequested} ${activity.window.decorView.isLayoutRequested}")
        var p: android.view.View? = rv
        while (p != null) { println("  ${p.javaClass.simpleName} ${p.width}x${p.height} vis=${p.visibility}"); p = p.parent as? android.view.View }
    }
}
