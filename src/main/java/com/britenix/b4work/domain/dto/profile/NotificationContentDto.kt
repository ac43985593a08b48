/*
 * Bundles a notification's title and message for one locale with its extra properties.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationContentDto(
    val id: String,
    val localeId: String,
    val title: String,
    val message: String,
    val properties: NotificationContentPropertiesDto
)
