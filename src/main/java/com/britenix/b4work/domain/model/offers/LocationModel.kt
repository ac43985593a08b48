/*
 * Latitude and longitude pair, built directly or copied from an Android Location's coordinates.
 */
package com.britenix.b4work.domain.model.offers

import android.location.Location

data class LocationModel(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    constructor(location: Location) : this(location.latitude, location.longitude)
}
