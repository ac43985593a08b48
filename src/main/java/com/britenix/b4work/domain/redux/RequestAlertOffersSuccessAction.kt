/*
 * A data-class action carrying offers for one alert id; when omitted, append is false and pages is
 * 0.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class RequestAlertOffersSuccessAction(
        val alertId: String,
        val offers: List<Offer>,
        val append: Boolean = false,
        val pages: Int = 0
) : Action()
