/*
 * Tracks the paged notification list, an error flag and the unread badge. Singleton actions are
 * matched with == and data-carrying actions with is. Successful loads and marks clear hasError.
 * The error actions set it, and NotificationErrorManagedAction clears it once handled. Appending
 * pages advances currentPage, while a non-append load resets it to 0.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.profile.dto.NotificationDto
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedErrorAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedSuccessAction
import com.britenix.b4work.domain.redux.NotificationErrorManagedAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusSuccessAction
import com.britenix.b4work.domain.redux.RequestNotificationErrorAction
import com.britenix.b4work.domain.redux.RequestNotificationsSuccessAction
import com.britenix.b4work.domain.redux.state.NotificationsState

import org.rekotlin.Action

fun notificationReducer(action: Action, state: NotificationsState): NotificationsState = when {
    action == RequestNotificationErrorAction -> state.copy(hasError = true)
    // With append, for example, currentPage 2 becomes 3 and the page is added after the existing
    // items. Without append, the list is replaced and the page goes back to 0. maxPages is always
    // taken from the latest response.
    action is RequestNotificationsSuccessAction -> state.copy(
        notifications = computeNotificationList(action, state),
        currentPage = if (action.append) state.currentPage + 1 else 0,
        hasError = false,
        maxPages = action.pages
    )

    action == MarkNotificationAsViewedErrorAction -> state.copy(
        hasError = true
    )
    // Only the notification with the matching id changes; every other entry keeps its viewed flag.
    action is MarkNotificationAsViewedSuccessAction -> state.copy(
        notifications = state.notifications.map { markAsViewed(it, action.notificationId) },
        hasError = false
    )
    action == NotificationErrorManagedAction -> state.copy(hasError = false)
    // The badge follows the company status's unread flag, separate from the loaded list.
    action is RequestCompanyStatusSuccessAction -> state.copy(
        showBadge = action.companyStatus.unreadNotifications
    )
    else -> state
}

/**
 * Viewed only turns on and never goes back to false. For example, an id match sets it to true, and
 * a notification already viewed stays viewed.
 */
private fun markAsViewed(dto: NotificationDto, id: String) = dto.copy(viewed = id == dto.id || dto.viewed)

/**
 * Appends the new page to the current list when append is set; otherwise the new notifications
 * replace the list.
 */
private fun computeNotificationList(action: RequestNotificationsSuccessAction, state: NotificationsState) =
    if (action.append) state.notifications.plus(action.notifications) else action.notifications
