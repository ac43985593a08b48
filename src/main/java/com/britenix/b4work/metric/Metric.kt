/*
 * For name "home", target "card" and SHOW, the tracked event is "home_card_show"; only the action
 * is lowercased.
 */
package com.britenix.b4work.metric

import com.zallalor.library.analytics.Event
import com.zallalor.library.analytics.ITracker

class Metric(private val name: String, private val tracker: ITracker) {

    fun event(target: String, action: MetricAction) {
        tracker.track(Event("${name}_${target}_${action.name.lowercase()}"))
    }
}
