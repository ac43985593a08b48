/*
 * Action carrying one InscriptionViewDto as its only data class property.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto

data class GetInscriptionDetailAction(val inscription : InscriptionViewDto): Action()
