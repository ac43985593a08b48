/*
 * Combines a page selection with an optional filter, which is null unless one is passed.
 */
package com.britenix.b4work.domain.profile.dto

data class NotificationRequest(
    val page: NotificationPage,
    val searchData: NotificationFilter? = null
)
