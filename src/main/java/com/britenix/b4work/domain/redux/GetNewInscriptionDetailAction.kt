package com.britenix.b4work.domain.redux

/**
 * Action to request inscription details
 */
data class GetNewInscriptionDetailAction(val inscriptionId: String) : Action()
