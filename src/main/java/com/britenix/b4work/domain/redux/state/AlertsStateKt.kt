/*
 * Derived checks on alert state, computed on each read and never stored.
 */
@file:JvmName("AlertsStateKt")

package com.britenix.b4work.domain.redux.state

/**
 * With maxPages 0 this is never true; with maxPages 3, currentPage 2 gives 2 + 1 == 3, the last
 * page.
 */
val AlertOfferPagination.inLastPage: Boolean
    get() = currentPage + 1 == maxPages && maxPages != 0

val AlertOfferPagination.noResults: Boolean
    get() = offers.isEmpty()

fun AlertsState.hasAlerts(companyId: String?) =
    companiesWithAlerts.contains(companyId)
