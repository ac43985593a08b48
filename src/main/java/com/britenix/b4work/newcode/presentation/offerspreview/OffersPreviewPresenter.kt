/*
 * Reacts to the whole store state: new preview offers go to the view, and a selected channel is
 * reset and then reported.
 */
package com.britenix.b4work.newcode.presentation.offerspreview

import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.domain.redux.AddChannelAction
import com.britenix.b4work.domain.redux.AddChannelReset
import com.britenix.b4work.domain.redux.LoadPreviewOfferAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

/**
 * Shows a company's offers before the candidate joins it; joining asks for the company's RGPD
 * consent first.
 */
class OffersPreviewPresenter(override var ui: Contract?, store: Store<RState>) :
    RPresenter<OffersPreviewPresenter.Contract, RState>(ui, store) {

    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {
        super.newState(state)
        // Offers are pushed only when the list differs from the one in the previous state.
        if (state.feedOffer.previewOffers != oldState.feedOffer.previewOffers) {
            ui?.showOffers(state.feedOffer.previewOffers)
        }
        if (state.searchChannelState.channelAlreadySelected) {
            // The flag is reset here so that a later state with it cleared does not report the
            // join again.
            dispatch(AddChannelReset)
            ui?.onChannelAdded()
        }
        // Saved last, so the next call compares against this state.
        oldState = state
    }

    fun loadOffers(company: CompanyModel) {
        dispatch(LoadPreviewOfferAction(company.data.companyId))
    }

    fun onAddCompanyClicked(company: CompanyModel) {
        ui?.showRgpd(company)
    }

    fun addChannel(companyId: String) {
        dispatch(AddChannelAction(companyId))
    }

    interface Contract : RPresenter.View {
        fun showOffers(offers: List<Offer>)
        fun showRgpd(company: CompanyModel)
        fun onChannelAdded()
    }
}
