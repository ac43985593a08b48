/*
 * Pairs a location, which may be null, with an integer radius.
 */
package com.britenix.b4work.domain.model.offers

data class LocationZone(val location: LocationModel?, val radius: Int)
