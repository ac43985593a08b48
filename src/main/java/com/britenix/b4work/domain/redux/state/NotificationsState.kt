/*
 * Immutable rekotlin state for paged notifications with error and badge flags. Every field
 * defaults, giving an empty start state.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.profile.dto.NotificationDto

import org.rekotlin.StateType

@Suppress("unused")
data class NotificationsState(
	val notifications: List<NotificationDto> = emptyList(),
	val currentPage: Int = 0,
	val hasError: Boolean = false,
	val maxPages: Int = 0,
	val showBadge: Boolean = false
): StateType
