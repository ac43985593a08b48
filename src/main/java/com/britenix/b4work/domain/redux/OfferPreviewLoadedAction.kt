/*
 * Action carrying the list of Offer items loaded for a preview.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class OfferPreviewLoadedAction(val items: List<Offer>) : Action()
