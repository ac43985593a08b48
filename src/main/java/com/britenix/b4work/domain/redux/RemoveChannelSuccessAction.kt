/*
 * Action carrying the company id whose channel was removed successfully.
 */
package com.britenix.b4work.domain.redux

data class RemoveChannelSuccessAction(val companyId: String) : Action()
