/*
 * Holds a notification's title, message, type and a no-argument callback.
 */
package com.britenix.b4work.newcode.presentation.notifications

data class InAppNotification(
    val title: String,
    val message: String,
    val type: NotificationType,
    val action: () -> Unit,
)
