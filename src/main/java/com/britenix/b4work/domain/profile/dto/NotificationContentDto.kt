/*
 * Holds a notification's locale-specific title and message along with its properties.
 */
package com.britenix.b4work.domain.profile.dto

data class NotificationContentDto(
    val id: String,
    val localeId: String,
    val title: String,
    val message: String,
    val properties: NotificationContentPropertiesDto
)
