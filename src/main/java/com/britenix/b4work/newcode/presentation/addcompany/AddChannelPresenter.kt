/*
 * Turns the typed name into search actions on the store and passes each new SearchChannelState to
 * the view. The query and the last state are kept so a later page request repeats the same name
 * with the next page number.
 */
package com.britenix.b4work.newcode.presentation.addcompany

import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.domain.model.searchCompany.SearchCompanyModel
import com.britenix.b4work.domain.redux.SearchChannelAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.state.SearchChannelState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

/**
 * Searches the companies the candidate can join, page by page, for the typed name.
 */
class AddChannelPresenter(override var ui: Contract?, store: Store<RState>) :
    RPresenter<AddChannelPresenter.Contract, SearchChannelState>(ui, store) {

    /**
     * Last searched name; empty until the first search, reused by loadMore.
     */
    private var query = ""
    private var state = SearchChannelState()

    override fun selector(state: RState): SearchChannelState = state.searchChannelState

    /**
     * On the first state after subscribing, runs a search for the current query, empty on first
     * use.
     */
    override fun onFirstState(state: SearchChannelState) {
        search(query)
    }

    override fun newState(state: SearchChannelState) {
        super.newState(state)
        // Stored before the view is updated so loadMore sees the latest loading flag and page.
        this.state = state
        ui?.showLoading(state.loading)
        ui?.showChannels(state.channels)
    }

    fun search(query: String) {
        this.query = query
        dispatch(SearchChannelAction(SearchCompanyModel(companyNameQuery = query)))
    }

    /**
     * A page is requested only while none is loading, so repeated scroll events add nothing.
     */
    fun loadMore() {
        if (!state.loading) {
            // Example: after page 2 arrived for "acme", this asks for page 3 of "acme".
            dispatch(SearchChannelAction(SearchCompanyModel(companyNameQuery = query, currentPage = state.currentPage + 1)))
        }
    }

    fun onChannelSelected(company: CompanyModel) {
        ui?.openOffersPreview(company)
    }

    interface Contract : RPresenter.View {
        fun showChannels(channels: List<CompanyModel>)
        fun openOffersPreview(company: CompanyModel)
    }
}
