/*
 * Selects a page by its current value; size defaults to 30 when not given.
 */
package com.britenix.b4work.domain.profile.dto

data class NotificationPage(val current: Int, val size: Int = 30)
