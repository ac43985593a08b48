/*
 * Drives the home screen from the shared RState store: each new state is mapped by homeSelector
 * into inscription, company selector and offer states, and each is pushed to the Contract view.
 * Rendering happens only on the main looper, and updates arriving on other threads stop after the
 * superclass has handled them. Navigation events are acted on only when they differ from the
 * previous state, and are then acknowledged with NavigationDone. The state last rendered on the
 * main thread is kept in oldState, which the click handlers and updateData read, so they act on
 * what the screen currently shows.
 */
package com.britenix.b4work.newcode.presentation.home

import android.os.Looper

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetCompanyHomeData
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.RemoveCompanyOfferItem
import com.britenix.b4work.domain.redux.UpdateHomePositionAction
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyPresenter

import org.rekotlin.Store

class HomePresenter(override var ui: Contract?, store: Store<RState>): ApplyPresenter<HomePresenter.Contract>(ui, store) {

    override fun newState(state: RState) {
        super.newState(state)
        val homeState = homeSelector(state)

        // Off the main looper the view is not touched and oldState is not advanced, so the next
        // main-thread update still compares navigation against the last rendered state.
        if(Looper.myLooper() != Looper.getMainLooper()) return

        when {
            // The skeleton replaces content only while the first state is loading; later loads
            // keep the content and show the loading indicator instead. For example,
            // firstState=true and loading=true shows the skeleton with the indicator off, while
            // firstState=false and loading=true hides the skeleton and shows the indicator.
            state.firstState && state.loading -> {
                ui?.showSkeleton()
                ui?.showLoading(false)
            }
            else -> {
                ui?.hideSkeleton()
                ui?.showLoading(state.loading)
            }
        }

        // Hands the clicked item position, the apply animation flag and the current job count to
        // the ApplyPresenter handling for applied offers.
        handleOfferApplied(state.home.itemClickedPosition, state.applyAnimation, state.home.jobs.size)
        updateInscriptionState(homeState.inscriptionState)
        updateSelectorState(homeState.selectorState)
        updateOfferState(homeState.offerState)
        // A company name is shown only when a non-default company is selected; for the default
        // company the view receives null.
        ui?.showName(if(!state.companies.isDefaultCompany) state.companies.selectedCompany?.companyName else null)


        // Must run before oldState is replaced, because it compares the new navigation value
        // against the previous one.
        handleNavigation(state.navigation)

        oldState = state
    }

    interface Contract: ApplyPresenter.Contract {
        fun hideSkeleton()
        fun showInscription(inscription: InscriptionViewDto)
        fun submitOffers(offers: List<Offer>)
        fun showCompanyCard(selectedCompany: CompanyUngruped)
        fun showName(name: String?)
        fun openProfile()
        fun openApplications()
        fun openApplicationDetail(inscriptionDto: InscriptionViewDto)
        fun openOfferFeed()
        fun showInscriptionEmptyView()
        fun updateHeaderToCompany(selectedCompany: CompanyUngruped)
        fun showOfferNotFound()
        fun showDefaultEmptyOffers(companyName: String?)
        fun showCompanyEmptyOffers(companyName: String?)
        fun showSkeleton()
        fun hideCompanyCard()
    }

    /**
     * The full store state passes through unchanged; narrowing to home fields happens in
     * homeSelector inside newState.
     */
    override fun selector(state: RState): RState {
        return state
    }

    private fun updateOfferState(offersState: HomeOffersState) {
        when (offersState){
            is HomeOffersState.DefaultEmpty -> ui?.showDefaultEmptyOffers(offersState.defaultCompanyName)
            is HomeOffersState.CompanyEmpty -> ui?.showCompanyEmptyOffers(offersState.companyName)
            is HomeOffersState.Success -> ui?.submitOffers(offersState.offers)
        }
    }

    private fun updateSelectorState(selectorState: HomeSelectorState) {
        when(selectorState){
            is HomeSelectorState.Success -> {
                ui?.showCompanyCard(selectorState.selectedCompany)
                ui?.updateHeaderToCompany(selectorState.selectedCompany)
            }
            is HomeSelectorState.SuccessDefaultCompany -> {
                ui?.updateHeaderToCompany(selectorState.selectedCompany)
                ui?.hideCompanyCard()
            }
            is HomeSelectorState.Empty -> ui?.hideCompanyCard()
        }
    }

    private fun updateInscriptionState(inscriptionState: HomeInscriptionState) {
        when(inscriptionState) {
            is HomeInscriptionState.Success -> ui?.showInscription(inscriptionState.lastInscriptionDto)
            is HomeInscriptionState.Empty -> ui?.showInscriptionEmptyView()
        }
    }

     override fun updateItemPosition(position: Int) {
        dispatch(UpdateHomePositionAction(position))
    }

    override fun removeItem() {
        dispatch(RemoveCompanyOfferItem)
    }

    private fun handleNavigation(navigation: Navigation) {
        // Only a change triggers a reaction, so repeated states carrying the same navigation value
        // do not show the not-found message again; values other than the two below are ignored
        // here.
        if(navigation != oldState.navigation){
            when {
                // HomeScreen needs no view action; it is only acknowledged so the navigation value
                // is cleared.
                navigation == Navigation.HomeScreen -> dispatch(NavigationAction.NavigationDone)
                navigation == Navigation.OfferNotFound -> {
                    ui?.showOfferNotFound()
                    dispatch(NavigationAction.NavigationDone)
                }
            }
        }
    }

    fun onEditClicked() {
        ui?.openProfile()
    }

    fun onApplicationSeeMore() {
        ui?.openApplications()
    }

    fun onApplicationClicked() {
        // Reads the last rendered state, and does nothing when that state has no last inscription.
        oldState.home.lastInscription?.let { ui?.openApplicationDetail(it) }
    }

    fun onEmptyApplicationClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("home_organic_see_offer_clicked")))
        ui?.openOfferFeed()
    }

    fun onHomeSeeMoreOffersClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("home_offer_see_more_clicked")))
        ui?.openOfferFeed()
    }

    override fun updateData() {
        // Reloads home data for the company selected in the last rendered state, which may be
        // null.
        dispatch(GetCompanyHomeData(oldState.companies.selectedCompany))
    }
}
