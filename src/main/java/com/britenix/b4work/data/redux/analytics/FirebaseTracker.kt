/*
 * Implements ITracker on top of Firebase Analytics. initTracker must run first: until then the
 * stored instance and activity are null, and every call does nothing. After that, track logs each
 * event, toasting it first when toastEvents was true.
 */
package com.britenix.b4work.data.redux.analytics

import android.app.Activity
import android.os.Bundle

import com.zallalor.library.analytics.Event
import com.zallalor.library.analytics.ITracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.britenix.b4work.newcode.presentation.extensions.toast

class FirebaseTracker : ITracker {
    private var firebase: FirebaseAnalytics? = null
    private var activity: Activity? = null
    private var shouldToastEvents: Boolean = false

    fun initTracker(activity: Activity, toastEvents: Boolean = false) {
        this.activity = activity
        firebase = FirebaseAnalytics.getInstance(activity)
        shouldToastEvents = toastEvents
        firebase?.setAnalyticsCollectionEnabled(true)
    }

    override fun track(event: Event) {
        if (shouldToastEvents) toastEvent(event)
        firebase?.logEvent(event.eventName, event.bundle)
    }

    private fun toastEvent(event: Event) {
        activity?.let {
            // The toast shows the bundle's b4w_id_company value, or null when the event has no
            // such key.
            it.toast(
                "event:${event.eventName} company:${event.bundle["b4w_id_company"]}"
            )
        }
    }

    override fun trackScreen(screenName: String) {
        activity?.let { firebase?.setCurrentScreen(it, screenName, null) }
    }

    override fun activateApp() {
        // Logs app_open with an empty Bundle, so the event carries no parameters.
        firebase?.logEvent("app_open", Bundle())
    }

    override fun deActivateApp() {
    }
}
