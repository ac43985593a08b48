/*
 * Action carrying a non-null CompanyUngruped, so a company must always be given.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped

data class GetCompanyInfoAction(val company : CompanyUngruped) : Action()
