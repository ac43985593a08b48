/*
 * Action that pairs a loaded Offer with its InscriptionViewDto; as a data class, two instances are
 * equal only when both fields match.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer

data class InscriptionDetailLoadedAction(val job: Offer, val inscription: InscriptionViewDto) : Action()
