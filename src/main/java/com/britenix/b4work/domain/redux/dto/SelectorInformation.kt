/*
 * Pairs a privacy-policy accepted state with a list of companies, defaulting to UNKNOWN and an
 * empty list so it can be built with no arguments.
 */
package com.britenix.b4work.domain.redux.dto

import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState

data class SelectorInformation(
    val acceptedState: PrivacyPolicyState.AcceptedState = PrivacyPolicyState.AcceptedState.UNKNOWN,
    val companies: List<CompanyUngruped> = emptyList()
)
