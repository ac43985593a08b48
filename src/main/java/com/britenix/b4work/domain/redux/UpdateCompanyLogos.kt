/*
 * Action that carries a list of CompanyUngruped brandings; an empty list is accepted without
 * checks.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped

data class UpdateCompanyLogos(val brandings: List<CompanyUngruped>): Action()
