/*
 * Data-class Action wrapping one Alert, so its equality and copy follow that alert value.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.Alert

data class CreateAlertSuccessAction(val alert: Alert) : Action()
