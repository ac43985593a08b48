/*
 * Carries a successful selector result: the accepted policy state, ungrouped companies, a
 * closed-scope flag and a default company.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState

data class RequestSelectorInformationSuccessAction(
    val accepted: PrivacyPolicyState.AcceptedState,
    val companies: List<CompanyUngruped>,
    val closedScope: Boolean,
    val defaultCompany: CompanyUngruped
) : Action()
