/*
 * Three outcomes for the home offer list: empty for the default company, empty for a chosen
 * company, or a list of offers.
 */
package com.britenix.b4work.newcode.presentation.home

import com.britenix.b4work.domain.dto.offer.Offer

sealed class HomeOffersState{
    data class DefaultEmpty(val defaultCompanyName: String?): HomeOffersState()

    data class CompanyEmpty(val companyName: String?): HomeOffersState()

    data class Success(val offers: List<Offer>): HomeOffersState()
}
