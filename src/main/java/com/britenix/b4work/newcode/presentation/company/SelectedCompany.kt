/*
 * Declares the view calls for drawing a selected company's tab: its header, its offers or an empty
 * state, and its info modules, on top of the apply-offer contract.
 */
package com.britenix.b4work.newcode.presentation.company

import com.britenix.b4work.domain.dto.CompanyInfoModule
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyPresenter

interface SelectedCompany : ApplyPresenter.Contract {
    fun showHeader(logoUrl: String, companyName: String, color: String)
    fun showEmptyOffers(isDefaultCompany: Boolean, companyName: String?)
    fun showOffers(jobs: List<Offer>)
    fun showModules(modules: List<CompanyInfoModule>)
}
