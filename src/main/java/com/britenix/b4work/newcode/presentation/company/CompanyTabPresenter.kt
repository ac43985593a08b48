/*
 * Drives the company tab by reading RState from the store, telling its Contract view what to show
 * and dispatching actions for company data, NPS and analytics. newState picks the selected-company
 * view or the global views by isDefaultCompany, refreshes the NPS item and saves the state in
 * oldState last. idChanged compares the selected company with oldState, so a new selected id leads
 * to GetCompanyInfoAction and an NPS fetch. updateData, getCurrentCompany and onShowNpsDialog also
 * read oldState.
 */
package com.britenix.b4work.newcode.presentation.company

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetCompanyBranding
import com.britenix.b4work.domain.redux.GetCompanyHomeData
import com.britenix.b4work.domain.redux.GetCompanyInfoAction
import com.britenix.b4work.domain.redux.GetNpsCompanyAction
import com.britenix.b4work.domain.redux.NpsResetAction
import com.britenix.b4work.domain.redux.RemoveCompanyOfferItem
import com.britenix.b4work.domain.redux.UpdateHomePositionAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.CompanyScreen
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.state.hasAlerts
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyPresenter
import org.rekotlin.Store

class CompanyTabPresenter(override var ui: Contract?,
                          store: Store<RState>) : ApplyPresenter<CompanyTabPresenter.Contract>(ui, store) {

    interface Contract : SelectedCompany, CompanySelector {
        fun showGlobalGeneralInfo()
        fun showGlobalSelector()
        fun showCompanySelectedView()

        fun updateNpsCompanyItem(company: CompanyUngruped, npsModel: NpsModel)
        fun hideNpsCompanyItem()
        fun toggleAlertCreation(visible: Boolean)
    }

    override fun subscribe() {
        super.subscribe()
        // The NPS company is requested on every subscribe, besides the request made when the
        // selected company changes.
        getNpsCompany()
    }

    /**
     * Branding is fetched only if the first state holds no companies.
     */
    override fun onFirstState(state: RState) {
        if (state.companies.companies.isEmpty()) {
            dispatch(GetCompanyBranding)
        }
    }

    /**
     * handleSelectedCompany copies this into oldState before dispatching, so a newState arriving
     * during that dispatch sees no id change and does not fetch again.
     */
    var currentState: RState = RState.init()

    override fun newState(state: RState) {
        super.newState(state)
        currentState = state
        if (!state.companies.isDefaultCompany) {
            handleCompanySelectedView(state)
        } else {
            // With no last inscription the general info shows; otherwise the companies not marked
            // selected fill the global selector.
            if (state.home.lastInscription == null) {
                ui?.showGlobalGeneralInfo()
            } else {
                ui?.showCompanies(state.companies.companies.filter { !it.selected })
                ui?.showGlobalSelector()
            }

        }
        // Hidden first and shown again only when both npsCompany and nps are present, so a state
        // missing either clears the item.
        ui?.hideNpsCompanyItem()

        val npsCompany = state.npsState.npsCompany
        val nps = state.npsState.nps
        if (npsCompany != null && nps != null) {
            ui?.updateNpsCompanyItem(npsCompany, nps)
        }

        // Saved last, so idChanged during this call compares with the previous state unless a
        // company change already replaced it.
        oldState = state
    }

    override fun updateItemPosition(position: Int) {
        dispatch(UpdateHomePositionAction(position))
    }

    override fun removeItem() {
        dispatch(RemoveCompanyOfferItem)
    }

    private fun handleCompanySelectedView(state: RState) {
        handleCompanyState(state.companies, state.home.jobs)
        handleOfferApplied(state.home.itemClickedPosition, state.applyAnimation, state.home.jobs.size)
        val companyId = state.companies.selectedCompany?.companyId
        // Alert creation is visible only when a company is selected and the alerts state has
        // alerts for its id.
        ui?.toggleAlertCreation(companyId != null && state.alertsState.hasAlerts(companyId))
        ui?.showCompanySelectedView()
    }

    private fun handleCompanyState(companyState: CompanyScreen, jobs: List<Offer>) {
        companyState.selectedCompany?.run {
            handleSelectedCompany(this)
        }
        ui?.showModules(companyState.infoModules)
        // The empty view gets the company name, which is null when no company is selected.
        if (jobs.isEmpty()) {
            ui?.showEmptyOffers(companyState.isDefaultCompany, companyState.selectedCompany?.companyName)
        } else ui?.showOffers(jobs)
    }

    private fun idChanged(company: CompanyUngruped) = company.companyId != oldState.companies.selectedCompany?.companyId

    private fun handleSelectedCompany(selectedCompany: CompanyUngruped) {
        if (idChanged(selectedCompany)) {
            oldState = currentState
            dispatch(GetCompanyInfoAction(selectedCompany))
            getNpsCompany()
        }
        // The header is redrawn on every state, not only when the company changes.
        ui?.showHeader(selectedCompany.smallLogoUrl, selectedCompany.companyName, selectedCompany.baseColor)
    }

    /**
     * Actualiza la compañía seleccionada por el usuario
     * @param selectedCompany la compañia seleccionada por el usuario
     */
    fun onCompanyListSelected(selectedCompany: CompanyUngruped) {
        dispatch(UpdateSelectedCompanyAction(selectedCompany))
    }

    fun getCurrentCompany() = oldState.companies.selectedCompany

    /**
     * Recoge si existe una compañía asociada al nps
     */
    fun getNpsCompany() {
        dispatch(GetNpsCompanyAction)
    }

    override fun updateData() {
        // Reloads home data for the company held in oldState, which may be null.
        dispatch(GetCompanyHomeData(oldState.companies.selectedCompany))
    }

    fun resetNps() {
        dispatch(NpsResetAction())
    }

    fun onShowNpsDialog() {
        dispatch(AnalyticsAction.SendEvent(Event("nps_company_respond_clicked")
            .with("company", oldState.npsState.npsCompany?.companyId)))
    }

    /**
     * The whole RState is selected unchanged.
     */
    override fun selector(state: RState): RState = state

}
