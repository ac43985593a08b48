package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.InscriptionListDto
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel

/**
 * State of the inscriptions screen.
 */
data class InscriptionsScreen(
        val activeInscriptions: InscriptionListDto = InscriptionListDto(emptyList()),
        val inactiveInscriptions: InscriptionListDto = InscriptionListDto(emptyList()),
        val showInfo: Boolean = false,
        val inscriptionDetail: InscriptionDetail? = null,
        val inactiveInscriptionsSize : Int = 0,
        val newInscriptionDetail : InscriptionDetailModel? = null
)
