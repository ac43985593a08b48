/*
 * Carries optional identifiers and values for a notification's content, all nullable strings,
 * inscriptionActive included.
 */
package com.britenix.b4work.domain.profile.dto

data class NotificationContentPropertiesDto(
    val id: String?,
    val type: String?,
    val inscriptionId: String?,
    val jobId: String?,
    val statusId: String?,
    val inscriptionActive: String?,
    val invitationId: String?,
    val companyId: String?
)
