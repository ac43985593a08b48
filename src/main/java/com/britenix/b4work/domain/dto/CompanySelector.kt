/*
 * Carries integer-valued flags and counts with a list of companies; notViewedChannels defaults to
 * zero.
 */
package com.britenix.b4work.domain.dto

data class CompanySelector(
    val isOpenedScope: Int,
    val canHideAllCompaniesFilter: Int,
    val showB4WPP: Int,
    val notViewedChannels: Int = 0,
    val publishedJobs: Int,
    val companies: List<CompanyLegacyResponse>
)
