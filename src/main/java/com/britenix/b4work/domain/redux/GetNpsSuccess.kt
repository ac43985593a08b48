package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel

/**
 * Action to indicate that has NPS
 * @param nps
 */
data class GetNpsSuccess(val company: CompanyUngruped, val nps: NpsModel) : Action()
