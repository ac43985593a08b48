/*
 * Action carrying one CompanyUngruped value as its company field.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.CompanyUngruped

data class UpdateSelectedCompanyAction(val company: CompanyUngruped) : Action()
