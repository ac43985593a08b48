/*
 * A data-class action carrying a list of Alert values as its only payload.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.Alert

data class RequestAlertsSuccessAction(
        val alerts: List<Alert>
) : Action()
