/*
 * Action carrying a company id, with value equality from the data class.
 */
package com.britenix.b4work.domain.redux

data class ApplySuccessAction(val companyId: String) : Action()
