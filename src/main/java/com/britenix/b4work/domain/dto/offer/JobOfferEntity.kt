/*
 * Pairs a page number with the job offers it contains.
 */
package com.britenix.b4work.domain.dto.offer

data class JobOfferEntity(
    val page: Int,
    val jobs: List<JobOfferDto>
)
