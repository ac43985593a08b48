/*
 * Paging record for one offer list; currentPage is zero-based, as inLastPage compares currentPage
 * + 1 against maxPages.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.offer.Offer

data class AlertOfferPagination(
        val offers: List<Offer>,
        val currentPage: Int = 0,
        val maxPages: Int = 0
)
