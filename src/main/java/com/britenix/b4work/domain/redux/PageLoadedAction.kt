/*
 * Action carrying one loaded page of offers, its page number and a flag for showing an empty
 * state.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class PageLoadedAction(
    val items: List<Offer>,
    val page: Int,
    val shouldShowEmpty: Boolean
) : Action()
