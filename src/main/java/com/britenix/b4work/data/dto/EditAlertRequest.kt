/*
 * Builds the request body for editing an alert. The defaults give a daily push alert with empty
 * filters, and build overwrites the filters and the period.
 */
package com.britenix.b4work.data.dto

data class EditAlertRequest(
    val alert: AlertInformation = AlertInformation(AlertPeriod.PERIOD_DAILY.value,
        AlertDistribution.DISTRIBUTION_PUSH.value),
    val state: AlertFilters = AlertFilters("",
        listOf(),
        listOf(),
        listOf(),
        listOf(),
        null,
        null,
        null)
) {
    companion object {
        fun build(companyId: String, keywords: String, countryId: Int?, provinceIds: List<Int>, areaIds: List<Int>, period: Int): EditAlertRequest {
            return EditAlertRequest()
                .let {
                    it.copy(state = it.state.copy(
                        keywords = keywords,
                        companies = listOf(companyId),
                        areaId = areaIds,
                        countryId = countryId?.let { listOf(it) } ?: listOf(),
                        provinceId = provinceIds
                    ))
                }.let {
                    // Distribution keeps its push default, and only the period changes.
                    it.copy(alert = it.alert.copy(period = period))
                }
        }
    }
}
