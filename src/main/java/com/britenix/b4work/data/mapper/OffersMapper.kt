/*
 * Converts the offer sort settings and their optional location between domain and request forms,
 * in both directions. A null location stays null, and latitude and longitude are copied as they
 * are.
 */
package com.britenix.b4work.data.mapper

import com.britenix.b4work.data.entity.offers.request.LocationRequest
import com.britenix.b4work.data.entity.offers.request.OfferSortRequest
import com.britenix.b4work.domain.model.offers.LocationModel
import com.britenix.b4work.domain.model.offers.OfferSortModel

/**
 * Latitude and longitude are passed by position in that order.
 */
fun LocationModel.toEntity() : LocationRequest {
    return LocationRequest(latitude, longitude)
}

fun OfferSortModel.toEntity() : OfferSortRequest {
    return OfferSortRequest(
        type = type,
        location = location?.toEntity()
    )
}

fun LocationRequest.toModel() : LocationModel =
    LocationModel(latitude, longitude)

fun OfferSortRequest.toModel() : OfferSortModel =
    OfferSortModel(
        type = type,
        location = location?.toModel()
    )
