/*
 * Page position for a notification query; size defaults to 30 when callers omit it.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationPage(
    val current: Int,
    val size: Int = 30
)
