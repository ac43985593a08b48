/*
 * Carries loaded inactive inscriptions, which default to an empty list when omitted.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto

data class InactiveInscriptionLoadedAction(val inactiveInscriptions: List<InscriptionViewDto> = emptyList()) : Action()
