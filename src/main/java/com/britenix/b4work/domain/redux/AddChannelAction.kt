/*
 * Action carrying a company id, compared by value as a data class.
 */
package com.britenix.b4work.domain.redux

data class AddChannelAction(val companyId: String) : Action()
