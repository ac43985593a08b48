/*
 * Lists the alert frequencies with the numeric value stored for each, daily as 1 and weekly as 0,
 * and resolves each display label through the app instance.
 */
package com.britenix.b4work.newcode.common

import androidx.annotation.StringRes

import com.britenix.b4work.B4workApp
import com.britenix.b4work.R

enum class AlertPeriodEnum(val value: Int, @StringRes val labelResId: Int) {

    PERIOD_DAILY (1, R.string.alerts_company_channel_creation_section_frequency_daily),
    PERIOD_WEEKLY (0, R.string.alerts_company_channel_creation_section_frequency_weekly);

    val label: String
        get() = B4workApp.instance.getString(labelResId)
}
