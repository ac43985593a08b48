/*
 * Immutable ReKotlin state for the offers screen, holding the loaded and preview offers, paging
 * and loading flags, filter, sort and location choices, search history and the phase from
 * OfferState.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.offers.LocationModel
import com.britenix.b4work.domain.model.offers.OfferSortModel
import org.rekotlin.StateType

/**
 * itemClickedPosition starts at -1, which lies outside any list index; location and sortFilter
 * default to fresh models but stay nullable.
 */
data class OfferScreen(
    val offers: List<Offer> = emptyList(),
    val currentPage: Int = 0,
    val filterParams: Map<String, FilterParam> = emptyMap(),
    val location: LocationModel? = LocationModel(),
    val sortFilter: OfferSortModel? = OfferSortModel(""),
    val companyFilters: Map<String, Map<String, FilterParam>> = emptyMap(),
    val itemClickedPosition: Int = -1,
    val searchHistory: List<String> = emptyList(),
    val appliedId: String? = null,
    val loadingMoreOffers: Boolean = false,
    val previewOffers: List<Offer> = emptyList(),
    val state: OfferState = OfferState.NONE,
) : StateType
