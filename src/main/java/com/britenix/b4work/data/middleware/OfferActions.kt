/*
 * Closed set of offer actions for the redux layer; because the class is sealed, a when over them
 * can be exhaustive, and each case carries only its own parameters, such as a company id with a
 * paging offset.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.Action

sealed class OfferActions : Action() {
    data class GetOffers(val companyId: String, val offset: Int, val showEmptyView: Boolean) : OfferActions()
    data class ResetOffers(val companyId: String, val showEmptyView: Boolean) : OfferActions()
    data class GetOfferById(val id: String) : OfferActions()
    data class GetTaxonomy(val locale: String) : OfferActions()
}
