/*
 * One result of a notification query: a page count plus the notifications returned.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationListDto(
    val pages: Int,
    val notifications: List<NotificationDto>
)
