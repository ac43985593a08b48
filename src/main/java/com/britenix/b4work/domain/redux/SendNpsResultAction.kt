/*
 * Action pairing an NpsSolution with the companyId string it belongs to, with data-class equality.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.nps.NpsSolution

data class SendNpsResultAction(
    val npsSolutionModel: NpsSolution,
    val companyId: String
) : Action()
