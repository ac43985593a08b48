/*
 * Success action for an accept that carries only the company id.
 */
package com.britenix.b4work.domain.redux

data class ITAAcceptSuccessAction(
    val companyId: String
) : Action()
