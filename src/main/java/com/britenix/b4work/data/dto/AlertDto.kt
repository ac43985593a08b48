/*
 * Holds one alert: owner ids, viewed flag, schedule settings and filter state.
 */
package com.britenix.b4work.data.dto

data class AlertDto(
    val id: String,
    val created: String,
    val companyId: String,
    val candidateId: String,
    val viewed: Boolean,
    val alert: AlertInformation,
    val state: AlertFilters
)
