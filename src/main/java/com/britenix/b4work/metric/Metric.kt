package com.britenix.b4work.metric

import com.zallalor.library.analytics.Event
import com.zallalor.library.analytics.ITracker

/**
 * Sends "<feature>_<target>_<action>" events, e.g. "tooltip_new_profile_show".
 */
class Metric(private val feature: String, private val tracker: ITracker) {

    fun event(target: String, action: MetricAction) {
        tracker.track(Event("${feature}_${target}_${action.value}"))
    }
}

enum class MetricAction(val value: String) {
    SHOW("show"),
    CLOSE("close"),
    NEXT("next"),
    START("start"),
    LIKE("like"),
    CANCEL("cancel")
}
