/*
 * Company name query with page number and page size, defaulting to page 0 of 30.
 */
package com.britenix.b4work.domain.model.searchCompany

data class SearchCompanyModel(
    val companyNameQuery: String = "",

    val currentPage: Int = 0,

    val pageSize: Int = 30
)
