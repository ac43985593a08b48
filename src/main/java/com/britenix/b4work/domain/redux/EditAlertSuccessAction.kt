/*
 * Action carrying only the id of the edited alert, as a data class.
 */
package com.britenix.b4work.domain.redux

data class EditAlertSuccessAction(val alertId: String): Action()
