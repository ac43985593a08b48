/*
 * Immutable rekotlin state for NPS data. Every field defaults, so NpsState() is an empty start
 * state.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsDataModel
import com.britenix.b4work.domain.model.nps.NpsModel

import org.rekotlin.StateType

/**
 * npsSent is nullable, so it holds null as well as true and false.
 */
data class NpsState(
        val npsCompany: CompanyUngruped? = null,
	val npsRequestList: List<NpsDataModel> = emptyList(),
	val npsList: List<NpsModel> = emptyList(),
	val nps: NpsModel? = null,
	val npsSent: Boolean? = null,
        val pendingNpsSize: Int = 0
): StateType
