/*
 * Builds an alert creation body; the defaults give a daily push alert limited to one company, and
 * build overlays the caller's filters and period on them.
 */
package com.britenix.b4work.data.dto

data class CreateAlertRequest(
    val companyId: String,
    val alert: AlertInformation = AlertInformation(
        AlertPeriod.PERIOD_DAILY.value,
        AlertDistribution.DISTRIBUTION_PUSH.value
    ),
    val state: AlertFilters = AlertFilters(
        keywords = "",
        companies = listOf(companyId),
        sectorId = listOf(),
        areaId = listOf(),
        countryId = listOf(),
        provinceId = null,
        contractId = null,
        workDayId = null
    )
) {
    companion object {
        fun build(
            companyId: String,
            keywords: String,
            countryId: Int?,
            provinceIds: List<Int>,
            areaIds: List<Int>,
            period: Int
        ): CreateAlertRequest {
            // Starting from the defaults keeps companies as listOf(companyId) and leaves
            // contractId and workDayId null.
            val alertDto = CreateAlertRequest(companyId)
            // A null countryId becomes an empty list, while 34 gives [34]; distribution stays
            // push.
            return alertDto.copy(
                state = alertDto.state.copy(
                    keywords = keywords,
                    areaId = areaIds,
                    countryId = countryId?.let { listOf(countryId) } ?: listOf(),
                    provinceId = provinceIds
                ),
                alert = alertDto.alert.copy(
                    period = period
                )
            )
        }
    }
}
