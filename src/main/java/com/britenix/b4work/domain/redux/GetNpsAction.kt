package com.britenix.b4work.domain.redux

/**
 * Action to request NPS by its request id
 */
data class GetNpsAction(val npsRequestId: String) : Action()
