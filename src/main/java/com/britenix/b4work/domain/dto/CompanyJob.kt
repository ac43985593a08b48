/*
 * Holds one company job offer as a data class, pairing its title, company and description text
 * with integer id fields and nullable optional attributes.
 */
package com.britenix.b4work.domain.dto

data class CompanyJob(
        val id: String,
        val title: String,
        val mediaResourceUrl: String?,
        val companyName: String,
        val companyId: String,
        var city: String?,
        var sectorId: Int?,
        var workdayId: Int?,
        val vacancies: Int?,
        val areaId: Int?,
        val contractId: Int?,
        val countryId: Int,
        val description: String?,
        val hasQuestions: Boolean,
        val localeId: String,
        val numQuestions: Int,
        val provinceId: Int?,
        val requirements: String?,
        val salaryCurrencyId: Int,
        val salaryId: Int,
        val salaryMaxId: Int,
        val salaryMinId: Int,
        val statusDate: Int?,
        val statusId: Int
)
