/*
 * Holds the render states of the inscription detail screen, split by active or inactive and with
 * or without feedback, plus Error for when no detail is loaded. The inactive variants also carry
 * whether the job is still open, and brandingColor is null when no company colour applies.
 */
package com.britenix.b4work.newcode.presentation.inscription.detail

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import org.rekotlin.StateType

sealed class InscriptionState : StateType {
    data class Active(val offer: Offer, val inscription: InscriptionViewDto, val brandingColor: String?) : InscriptionState()
    data class ActiveNotFeedBack(val offer: Offer, val inscription: InscriptionViewDto, val brandingColor: String?) : InscriptionState()
    data class InActive(val offer: Offer, val inscription: InscriptionViewDto, val offerOpen: Boolean, val brandingColor: String?) : InscriptionState()
    data class InActiveNotFeedBack(val offer: Offer, val inscription: InscriptionViewDto, val offerOpen: Boolean, val brandingColor: String?) : InscriptionState()
    object Error : InscriptionState()
}
