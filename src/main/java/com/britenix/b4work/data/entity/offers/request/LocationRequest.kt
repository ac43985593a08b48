/*
 * Carries a latitude and longitude, each 0.0 unless set.
 */
package com.britenix.b4work.data.entity.offers.request

data class LocationRequest(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
