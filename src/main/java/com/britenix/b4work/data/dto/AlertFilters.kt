/*
 * Search filters for an alert; CreateAlertRequest defaults the three nullable lists to null and
 * the others to empty lists.
 */
package com.britenix.b4work.data.dto

data class AlertFilters(
    val keywords: String,
    val companies: List<String>,
    val sectorId: List<Int>,
    val areaId: List<Int>,
    val countryId: List<Int>,
    val provinceId: List<Int>?,
    val contractId: List<Int>?,
    val workDayId: List<Int>?
)
