/*
 * Company selector state for the home screen: empty, or a company list with one selected company.
 */
package com.britenix.b4work.newcode.presentation.home

import com.britenix.b4work.domain.model.CompanyUngruped

sealed class HomeSelectorState {

    object  Empty : HomeSelectorState()

    data class Success(
        val companies: List<CompanyUngruped>,
        val selectedCompany: CompanyUngruped
    ) : HomeSelectorState()

    /**
     * Fields match Success; only the type distinguishes them.
     */
    data class SuccessDefaultCompany(
        val companies: List<CompanyUngruped>,
        val selectedCompany: CompanyUngruped
    ) : HomeSelectorState()
}
