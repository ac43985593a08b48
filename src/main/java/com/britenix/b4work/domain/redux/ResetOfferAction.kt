/*
 * Sealed family of offer actions that all carry a company id, so a when over the subtypes can be
 * exhaustive.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.offers.OfferSortModel

sealed class ResetOfferAction(open val companyId: String) : Action() {
    data class FilterByKeywordAction(
        override val companyId: String,
        val keyword: String
    ) : ResetOfferAction(companyId)

    data class RemoveFilterAction(
        override val companyId: String,
        val key: String
    ) : ResetOfferAction(companyId)

    /**
     * Sort is nullable, so a null value must be handled wherever this action is consumed.
     */
    data class UpdateSort(
        override val companyId: String,
        val sort: OfferSortModel?
    ) : ResetOfferAction(companyId)

    data class GetOffersAction(
        override val companyId: String
    ) : ResetOfferAction(companyId)
}
