/*
 * Contract for sending events and screen views, and marking app activation.
 */
package com.zallalor.library.analytics

interface ITracker {
    fun track(event: Event)
    fun trackScreen(screenName: String)
    fun activateApp()
    fun deActivateApp()
}
