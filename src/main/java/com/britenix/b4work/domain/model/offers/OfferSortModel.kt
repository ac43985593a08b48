/*
 * Pairs an optional sort type string, empty by default, with an optional location.
 */
package com.britenix.b4work.domain.model.offers

data class OfferSortModel(
    val type: String? = "",
    val location: LocationModel? = null
)
