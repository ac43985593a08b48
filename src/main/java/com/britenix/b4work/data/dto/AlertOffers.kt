/*
 * Pairs a list of job offers with a page count for paged results.
 */
package com.britenix.b4work.data.dto

import com.britenix.b4work.domain.dto.offer.JobOfferDto

data class AlertOffers(
    val pages: Int,
    val jobs: List<JobOfferDto>
)
