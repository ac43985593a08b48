/*
 * Bundles paging with optional filter and sort; defaults request page 0, size 30.
 */
package com.britenix.b4work.domain.dto.offer

import com.britenix.b4work.domain.model.offers.OfferSortModel

data class JobRequestDto(
    val page: JobReqPage= JobReqPage(0, 30),
    val filter: Map<String, Any>? = null,
    val sort: OfferSortModel? = null
)
