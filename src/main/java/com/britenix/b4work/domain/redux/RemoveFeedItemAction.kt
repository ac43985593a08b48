/*
 * Action carrying the company id whose feed item should be removed.
 */
package com.britenix.b4work.domain.redux

data class RemoveFeedItemAction(val companyId: String) : Action()
