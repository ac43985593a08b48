/*
 * A data-class action pairing a string id with the page number to request.
 */
package com.britenix.b4work.domain.redux

data class RequestAlertOffersAction(
        val id: String,
        val nextPage: Int
) : Action()
