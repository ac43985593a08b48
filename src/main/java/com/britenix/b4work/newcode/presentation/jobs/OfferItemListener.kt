/*
 * Callbacks raised by OfferAdapter's card rows for card, apply, discard and share taps;
 * OfferFragment implements them.
 */
package com.britenix.b4work.newcode.presentation.jobs

import com.britenix.b4work.domain.dto.offer.Offer

interface OfferItemListener {

    fun onItemClicked(position: Int, offer: Offer)

    fun onApplyClicked(position: Int, offer: Offer)

    fun onDiscardClicked(position: Int, id: String)

    fun onShareClicked(offer: Offer)
}
