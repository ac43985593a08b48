package com.britenix.b4work.domain.redux

/**
 * Action when receive an inscription details error
 */
class GetNewInscriptionDetailErrorAction(override val error: Throwable) : ErrorAction(error)
