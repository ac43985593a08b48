package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import org.rekotlin.StateType

/**
 * State of the home screen.
 */
data class HomeScreen(
        val jobs: List<Offer>,
        val lastInscription: InscriptionViewDto?,
        val itemClickedPosition : Int = -1
) : StateType
