/*
 * The actions a Metric event name can end with, each written there in lowercase.
 */
package com.britenix.b4work.metric

enum class MetricAction {
    SHOW, CLOSE, NEXT, START, LIKE, CANCEL
}
