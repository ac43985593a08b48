/*
 * Pairs a sort type string with a location, both nullable and given defaults.
 */
package com.britenix.b4work.data.entity.offers.request

data class OfferSortRequest (
    val type: String? = "",
    val location: LocationRequest? = LocationRequest(),
)
