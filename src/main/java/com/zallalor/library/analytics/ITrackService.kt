/*
 * Forwards analytics calls to a list of trackers: initialize stores the list, then each track,
 * screen or app-state call goes to every tracker in list order; calling anything before initialize
 * throws.
 */
package com.zallalor.library.analytics

import com.zallalor.library.analytics.ITrackService.TrackService as Service

interface ITrackService {

    fun track(event: Event)
    fun trackScreen(screenName: String)
    fun activeApp()
    fun deActiveApp()

    object TrackService : ITrackService {

        private lateinit var trackers : List<ITracker>

        // A later call replaces the whole list rather than adding to it.
        fun initialize(trackerList: List<ITracker>){
            this.trackers = trackerList
        }

        override fun track(event: Event) {
            trackers.forEach{it.track(event)}
        }

        override fun trackScreen(screenName: String) {
            trackers.forEach{it.trackScreen(screenName)}
        }

        override fun activeApp() {
           trackers.forEach { it.activateApp() }
        }

        override fun deActiveApp() {
            trackers.forEach{ it.deActivateApp() }
        }

    }

    companion object {
        /**
         * Refers to the same single object, so both initialize paths fill one shared list.
         */
        val TrackService : ITrackService.TrackService = Service
        fun initialize(trackerList: List<ITracker>) = TrackService.initialize(trackerList)
    }

}
