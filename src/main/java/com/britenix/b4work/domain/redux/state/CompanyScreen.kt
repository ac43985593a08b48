package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.CompanyInfoModule
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.company.CompanyModel
import org.rekotlin.StateType

/**
 * State of the company screen.
 */
data class CompanyScreen (
        val companies: List<CompanyUngruped>,
        val closedScope: Boolean,
        val infoModules: List<CompanyInfoModule> = emptyList(),
        val selectedCompany: CompanyUngruped?,
        val isDefaultCompany : Boolean,
        val mapFilterParam : Map<String, FilterParam>? = null,
        val companiesWithSettings: List<CompanyModel> = emptyList()
) : StateType

/**
 * Returns the first company with the given id, or null if there is none.
 */
fun CompanyScreen.getCompanyBranding(companyId : String) : CompanyUngruped? {
    // Scans in list order and returns at the first match, so with duplicate ids the earliest entry
    // wins; an empty list falls through to null.
    companies.forEach {
        if (it.companyId == companyId){
            return it
        }
    }
    // Reached only when no company id matches.
    return null
}
