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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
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

    private fun find(view: android.view.View, text: String): android.view.View? = when {
        view is android.widget.TextView && view.text?.toString() == text && view.isShown -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickText(activity: android.app.Activity, text: String) {
        var view = find(activity.window.decorView, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? android.view.View
        println("CLICK $text -> $view")
        view?.performClick()
    }

    @Test
    fun explore() {
        ShadowLog.stream = System.out
        val activity = AppHost.launch(HomeActivity::class.java, seed(inscription("i-1", "o-1", 3), inscription("i-2", "o-4", 1), inscription("i-3", "o-8", 2)), logged = "ana@example.com").get()
        idleUntil(40) { false }
        activity.findViewById<android.view.View>(R.id.inscriptions).performClick()
        idleUntil(60) { false }
        println("TEXTS: " + AppHost.texts(activity.window.decorView))
        clickText(activity, "Cajero/a reponedor/a")
        idleUntil(60) { false }
        println("DETAIL: " + AppHost.texts(activity.window.decorView))
        activity.onBackPressed()
        idleUntil(20) { false }
        clickText(activity, "Inactivas  (1)")
        idleUntil(60) { false }
        println("INACTIVE: " + AppHost.texts(activity.window.decorView))
    }
}
