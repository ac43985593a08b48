/*
 * Boots the app under Robolectric against a local backend on port 8090, opens the splash screen,
 * lets it run, then prints which activity it ended on and every visible text. The endpoint
 * preference is written first; setupEndPoint and the injector restart run only after it. Teardown
 * stops the backend and closes the injector, in that order, after printing.
 */
package com.britenix.b4work

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.newcode.dev.EnvironmentEnum
import com.britenix.b4work.newcode.di.closeKoin
import com.britenix.b4work.newcode.di.startInjector
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val backend = Backend().start(8090)
        PreferenceHelper.putGson("END_POINT", EnvironmentEnum.LOCAL.url)
        B4workApp.setupEndPoint()
        B4workApp.instance.closeKoin()
        B4workApp.instance.startInjector()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Forty turns, each idling the main looper and then sleeping 50 ms, give about 2000 ms of
        // wall time for work on other threads to finish and for the results posted back to run.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
        // Stopping the backend frees port 8090, and closing the injector leaves no graph behind
        // for the next test that starts one.
        backend.stop()
        B4workApp.instance.closeKoin()
    }

    /**
     * Collects non-blank texts of shown TextViews depth first in child order; a hidden group
     * returns empty at once, so its whole subtree is skipped without recursing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
