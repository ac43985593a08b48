/*
 * Action that carries an InscriptionListDto together with a separate integer count of inactive
 * inscriptions.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionListDto

data class InscriptionLoadedAction(val inscriptions: InscriptionListDto, val inactiveInscriptionsSize: Int) : Action()
