/*
 * Describes one notification sent to a candidate; invitationStatus is nullable, so a notification
 * can carry no invitation state.
 */
package com.britenix.b4work.domain.profile.dto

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
