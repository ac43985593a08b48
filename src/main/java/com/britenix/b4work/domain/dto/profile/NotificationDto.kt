/*
 * One candidate notification with its content, sentDate as a Long, viewed flag, and an invitation
 * status that may be null.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationDto(
    val id: String,
    val candidateId: String,
    val companyId: String,
    val sentDate: Long,
    val content: NotificationContentDto,
    val type: String,
    val invitationStatus: InvitationStatus?,
    val viewed: Boolean
)
