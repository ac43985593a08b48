/*
 * Holds one job offer: identity, company and title are fixed vals, while descriptive, location,
 * salary, classification and status fields are mutable, mostly as Int ids; numQuestions is
 * nullable apart from hasQuestions.
 */
package com.britenix.b4work.domain.dto.offer

data class JobOfferDto(
    val id: String,
    val localeId: String,
    val companyId: String,
    val companyName: String,
    val title: String,
    var description: String?,
    var requirements: String?,
    var countryId: Int,
    var provinceId: Int,
    var city: String?,
    var vacancies: Int,
    var salaryCurrencyId: Int,
    var salaryId: Int,
    var salaryMinId: Int,
    var salaryMaxId: Int,
    var sectorId: Int,
    var areaId: Int,
    var workdayId: Int,
    var contractId: Int,
    var mediaResourceUrl: String?,
    var statusId: Int,
    var statusDate: Long,
    val hasQuestions: Boolean,
    val numQuestions: Int?,
)
