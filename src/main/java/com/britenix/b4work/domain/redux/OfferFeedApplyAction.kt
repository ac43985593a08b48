/*
 * Apply action for an Offer, overriding job and handing the same value to ApplyAction.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class OfferFeedApplyAction(override val job: Offer) : ApplyAction(job)
