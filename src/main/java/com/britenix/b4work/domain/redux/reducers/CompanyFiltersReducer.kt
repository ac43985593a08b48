/*
 * Swaps the active offer filters when the selected company changes, through any of four home or
 * company actions. It saves the filters in use under the previously selected company. It then
 * loads whatever was saved for the next company, or nothing if none was saved. appReducer passes
 * the feed slice already updated by feedReducer, together with the companies slice from before the
 * action.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.HomeDataLoadedAction
import com.britenix.b4work.domain.redux.HomeErrorAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.CompanyScreen
import com.britenix.b4work.domain.redux.state.OfferScreen

import org.rekotlin.Action

fun companyFiltersReducer(action: Action, companies: CompanyScreen, offers: OfferScreen): OfferScreen {
    return when (action) {
        is HomeErrorAction -> replaceFiltersAndUpdateCompanyMap(offers, action.company.companyId, companies.selectedCompany?.companyId)
        is HomeCompanyDataByIdLoadedAction -> replaceFiltersAndUpdateCompanyMap(offers, action.selectedCompanyId, companies.selectedCompany?.companyId)
        is UpdateSelectedCompanyAction -> replaceFiltersAndUpdateCompanyMap(offers, action.company.companyId, companies.selectedCompany?.companyId)
        is HomeDataLoadedAction -> replaceFiltersAndUpdateCompanyMap(offers, action.selectedCompanyId, companies.selectedCompany?.companyId)
        else -> offers
    }
}

/**
 * Example: the current company is A with filters {x}, the next is B, and companyFilters is {B:
 * {y}}. The result is filterParams {y} and companyFilters {A: {x}, B: {y}}. If the next company
 * equals the current one, filterParams is kept and A's saved entry is refreshed. If there is no
 * current company, nothing is saved and the next company's filters are applied.
 */
private fun replaceFiltersAndUpdateCompanyMap(offers: OfferScreen, nextCompanyId: String, currentCompanyId: String?): OfferScreen {
    val currentFilters: Map<String, FilterParam> = offers.filterParams

    // A company with no saved entry starts with an empty filter map.
    val newFilter: Map<String, FilterParam> = offers.companyFilters[nextCompanyId] ?: emptyMap()

    return offers.copy(
        filterParams = if (currentCompanyId != nextCompanyId) newFilter else currentFilters,
        companyFilters = currentCompanyId?.let {
            // The entry for the current company is overwritten with the filters that were active
            // before the switch.
            offers.companyFilters - it + (it to currentFilters)
        } ?: offers.companyFilters
    )
}
