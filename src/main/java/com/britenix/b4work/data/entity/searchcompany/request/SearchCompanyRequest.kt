/*
 * Combines a search filter with the page of results to return.
 */
package com.britenix.b4work.data.entity.searchcompany.request

data class SearchCompanyRequest(
    val filter: FilterRequest,
    val page: PageRequest
)
