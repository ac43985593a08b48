/*
 * Action wrapping a single company-search model as its only payload.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.searchCompany.SearchCompanyModel

data class SearchChannelAction(val searchCompany: SearchCompanyModel) :
    Action()
