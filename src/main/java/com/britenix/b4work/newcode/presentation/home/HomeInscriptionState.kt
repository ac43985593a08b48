/*
 * Two outcomes for the home inscription card: nothing to show, or the latest inscription.
 */
package com.britenix.b4work.newcode.presentation.home

import com.britenix.b4work.domain.dto.InscriptionViewDto

sealed class HomeInscriptionState {
    object Empty: HomeInscriptionState()

    data class Success(val lastInscriptionDto: InscriptionViewDto): HomeInscriptionState()
}
