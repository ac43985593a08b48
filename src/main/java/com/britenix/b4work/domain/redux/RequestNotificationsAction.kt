/*
 * A data-class action carrying only the page number to request next.
 */
package com.britenix.b4work.domain.redux

data class RequestNotificationsAction(
        val nextPage: Int
) : Action()
