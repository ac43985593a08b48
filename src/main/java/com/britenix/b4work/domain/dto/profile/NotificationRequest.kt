/*
 * Pairs a page with an optional filter, which defaults to null when not given.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationRequest(
    val page: NotificationPage,
    val searchData: NotificationFilter? = null
)
