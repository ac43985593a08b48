package com.britenix.b4work.domain.redux

/**
 * Action to request NPS company
 */
object GetNpsCompanyAction : Action()
