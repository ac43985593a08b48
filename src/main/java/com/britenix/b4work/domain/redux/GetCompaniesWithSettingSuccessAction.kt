/*
 * Action carrying a list of CompanyModel entries as its only data class property.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.company.CompanyModel

data class GetCompaniesWithSettingSuccessAction(val companies: List<CompanyModel>) : Action()
