/*
 * Action carrying a nullable CompanyUngruped, so it can be built without any company.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped

data class GetCompanyHomeData(val company: CompanyUngruped?) : Action()
