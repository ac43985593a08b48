/*
 * Groups company jobs, a status integer, an optional last inscription, the selector and a jobs
 * filter.
 */
package com.britenix.b4work.domain.dto

import com.britenix.b4work.domain.dto.offer.JobRequestDto

data class HomeData(
    val companyJobs: List<CompanyJob>,
    val jobPublicationStatus: Int,
    val lastInscription: InscriptionEntity?,
    val selector: CompanySelector,
    val jobsFilter: JobRequestDto,
)
