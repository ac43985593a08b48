/*
 * Action carrying the company id whose channel should be removed.
 */
package com.britenix.b4work.domain.redux

data class RemoveChannelAction(val companyId: String) : Action()
