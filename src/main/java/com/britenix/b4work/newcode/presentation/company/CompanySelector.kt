package com.britenix.b4work.newcode.presentation.company

import com.britenix.b4work.domain.model.CompanyUngruped

/**
 * Views for the global scope, where the candidate picks one of the joined companies.
 */
interface CompanySelector {
    fun showCompanies(companies: List<CompanyUngruped>)
}
