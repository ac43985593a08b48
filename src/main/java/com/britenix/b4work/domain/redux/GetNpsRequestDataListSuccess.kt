package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.nps.NpsDataModel

/**
 * Action to indicate that has NPS list
 *
 * @param npsRequestList
 */
class GetNpsRequestDataListSuccess(val npsRequestList: List<NpsDataModel>) : Action()
