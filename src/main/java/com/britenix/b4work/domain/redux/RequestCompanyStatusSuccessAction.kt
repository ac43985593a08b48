/*
 * A data-class action pairing a CompanyStatus with the string id of its company.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.CompanyStatus

data class RequestCompanyStatusSuccessAction(val companyStatus: CompanyStatus, val companyId: String): Action()
