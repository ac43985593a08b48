/*
 * Action carrying the id of the notification that was marked as viewed successfully.
 */
package com.britenix.b4work.domain.redux

data class MarkNotificationAsViewedSuccessAction(val notificationId: String) : Action()
