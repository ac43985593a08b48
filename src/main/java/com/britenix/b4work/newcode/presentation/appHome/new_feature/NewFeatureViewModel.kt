/*
 * Turns screen display and button taps into metric events, one per callback; no state is kept, so
 * calls may arrive in any order.
 */
package com.britenix.b4work.newcode.presentation.appHome.new_feature

import androidx.lifecycle.ViewModel
import com.britenix.b4work.metric.Metric
import com.britenix.b4work.metric.MetricAction

class NewFeatureViewModel(private val metric: Metric) : ViewModel() {

    fun onCreate() {
        metric.event(METRIC_PROFILE, MetricAction.SHOW)
    }

    fun onCloseClicked() {
        metric.event(METRIC_PROFILE, MetricAction.CLOSE)
    }

    fun onNextClicked() {
        metric.event(METRIC_PROFILE, MetricAction.NEXT)
    }

    fun onStartClicked() {
        metric.event(METRIC_PROFILE, MetricAction.START)
    }

    interface Contract
    companion object {
        /**
         * Every event from this screen shares this name; only the action differs.
         */
        private const val METRIC_PROFILE = "profile"
    }
}
