/*
 * A data-class action carrying a list of notification DTOs; when omitted, append is false and
 * pages is 0.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.profile.dto.NotificationDto

data class RequestNotificationsSuccessAction(
        val notifications: List<NotificationDto>,
        val append: Boolean = false,
        val pages: Int = 0
) : Action()
