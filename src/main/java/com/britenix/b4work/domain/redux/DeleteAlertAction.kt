/*
 * Data-class Action naming one alert by its string id, so two actions with equal ids compare
 * equal.
 */
package com.britenix.b4work.domain.redux

data class DeleteAlertAction(val alertId: String) : Action()
