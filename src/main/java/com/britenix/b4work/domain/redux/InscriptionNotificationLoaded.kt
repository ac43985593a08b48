/*
 * Action that carries an InscriptionDetailModel plus a statusChanged flag, which whoever creates
 * the action sets.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel

data class InscriptionNotificationLoaded(
    val inscriptionDetail: InscriptionDetailModel,
    val statusChanged: Boolean
): Action()
