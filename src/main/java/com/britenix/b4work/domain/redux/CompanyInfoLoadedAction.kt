/*
 * Action carrying a list of company info modules; data class equality compares the list.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.CompanyInfoModule

data class CompanyInfoLoadedAction(val companyInfo: List<CompanyInfoModule>) : Action()
