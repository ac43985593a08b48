package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel

/**
 * Action to indicate that has NPS list
 *
 * @param npsList
 */
class GetNpsDataListSuccess(val company: CompanyUngruped, val npsList: List<NpsModel>) : Action()
