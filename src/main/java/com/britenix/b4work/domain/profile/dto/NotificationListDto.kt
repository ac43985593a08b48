/*
 * Pairs a list of notifications with a page count returned alongside it.
 */
package com.britenix.b4work.domain.profile.dto

data class NotificationListDto(
    val pages: Int,
    val notifications: List<NotificationDto>
)
