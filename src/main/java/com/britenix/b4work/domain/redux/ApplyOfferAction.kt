/*
 * Concrete apply action whose job both overrides the parent property and is passed up to it.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class ApplyOfferAction(override val job: Offer) : ApplyAction(job)
