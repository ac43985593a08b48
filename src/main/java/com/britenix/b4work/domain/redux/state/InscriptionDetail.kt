/*
 * Pairs an offer with its inscription view; InscriptionsScreen holds it as nullable
 * inscriptionDetail.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer

data class InscriptionDetail(
        val offer: Offer,
        val inscription: InscriptionViewDto
)
