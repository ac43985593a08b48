/*
 * Action carrying a company id; data class equality compares only that id.
 */
package com.britenix.b4work.domain.redux

data class AddChannelSuccessAction(val companyId: String) : Action()
