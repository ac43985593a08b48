/*
 * Action carrying a list of Offer items together with a page number.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class RemoveItemOfferLoadedAction(val items: List<Offer>, val page: Int) : Action()
