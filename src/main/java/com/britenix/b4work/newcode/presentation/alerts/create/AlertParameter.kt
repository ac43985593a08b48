/*
 * Describes how the alert screen was opened as a closed set of cases, each carrying an optional
 * Alert in alertParam. Empty carries none, CreateAlert builds one from its fields, and EditAlert
 * carries an existing alert unchanged.
 */
package com.britenix.b4work.newcode.presentation.alerts.create

import com.britenix.b4work.data.dto.AlertPeriod
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.dto.AlertTaxonomy

sealed class AlertParameter(val alertParam: Alert?) {
    object Empty : AlertParameter(null)
    /**
     * The Alert is built once from these values when the object is constructed, with fixed id and
     * company strings and a daily period by default.
     */
    data class CreateAlert(
        val keyword: String? = null,
        val country: AlertTaxonomy? = null,
        val provinces: List<AlertTaxonomy> = emptyList(),
        val areas: List<AlertTaxonomy> = emptyList(),
        val period: Int = AlertPeriod.PERIOD_DAILY.value,
    ) : AlertParameter(
        Alert("CreateAlertId", "CurrentCompany", keyword, country, provinces, areas, period)
    )

    data class EditAlert(val alert: Alert) : AlertParameter(alert)
}
