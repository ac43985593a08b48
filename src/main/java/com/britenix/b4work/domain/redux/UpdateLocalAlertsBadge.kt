/*
 * Action subclass whose only data is a single alert id string.
 */
package com.britenix.b4work.domain.redux

data class UpdateLocalAlertsBadge(val alertId: String) : Action()
