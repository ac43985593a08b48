/*
 * Action carrying the id of the notification that should be marked as viewed.
 */
package com.britenix.b4work.domain.redux

data class MarkNotificationAsViewedAction(val notificationId: String) : Action()
