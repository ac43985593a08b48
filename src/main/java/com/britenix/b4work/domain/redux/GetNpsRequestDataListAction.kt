package com.britenix.b4work.domain.redux

/**
 * Action to request NPS List
 */
object GetNpsRequestDataListAction : Action()
