/*
 * Logs tooltip metrics: onCreate stores the target and logs a show event, and each click handler
 * then logs a close, like or cancel event against that stored target.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

import androidx.lifecycle.ViewModel

import com.britenix.b4work.metric.Metric
import com.britenix.b4work.metric.MetricAction

class TooltipViewModel(private val metric: Metric) : ViewModel() {

    /**
     * Set by onCreate; any handler called before it logs against this initial value.
     */
    private var metricTarget: String = ""


    fun onCreate(metricTarget: String) {
        this.metricTarget = metricTarget
        metric.event(metricTarget, MetricAction.SHOW)
    }

    fun onOutsideClicked() {
        metric.event(metricTarget, MetricAction.CLOSE)
    }

    fun onLikeClicked() {
        metric.event(metricTarget, MetricAction.LIKE)
    }

    fun onNotNowClicked() {
        metric.event(metricTarget, MetricAction.CANCEL)
    }
}
