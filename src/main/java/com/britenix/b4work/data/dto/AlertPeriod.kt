/*
 * Daily is 1 and weekly 0, so use value, never ordinal.
 */
package com.britenix.b4work.data.dto

enum class AlertPeriod(val value: Int) {
    PERIOD_DAILY(1),
    PERIOD_WEEKLY(0)
}
