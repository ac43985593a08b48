/*
 * Optional links from notification content to an inscription, job, invitation or company; every
 * field may be null.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationContentPropertiesDto(
    val id: String?,
    val type: String?,
    val inscriptionId: String?,
    val jobId: String?,
    val statusId: String?,
    val inscriptionActive: String?,
    val invitationId: String?,
    val companyId: String?,
)
