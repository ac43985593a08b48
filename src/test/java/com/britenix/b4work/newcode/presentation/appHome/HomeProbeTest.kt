package com.britenix.b4work.newcode.presentation.appHome

import com.britenix.b4work.host.AppHost
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeProbeTest {
    @After
    fun stop() = AppHost.stop()

    @Test
    fun probe() {
        val activity = AppHost.launch(HomeActivity::class.java, logged = "ana@example.com").get()
        AppHost.idleUntil(60) { false }
        println("PROBE texts: " + AppHost.texts(activity.window.decorView))
        println("PROBE fragments: " + activity.supportFragmentManager.fragments.map { f -> f.javaClass.simpleName + ":" + f.childFragmentManager.fragments.map { it.javaClass.simpleName } })
    }
}
