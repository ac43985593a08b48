package com.britenix.b4work.domain.redux

/**
 * Action to request NPS List
 * @param companyId
 */
class GetNpsDataListAction(val companyId: String? = null) : Action()
