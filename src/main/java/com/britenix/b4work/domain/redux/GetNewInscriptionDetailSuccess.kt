package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel

/**
 * Action when receive an inscription details model
 */
data class GetNewInscriptionDetailSuccess(val inscriptionDetail: InscriptionDetailModel) : Action()
