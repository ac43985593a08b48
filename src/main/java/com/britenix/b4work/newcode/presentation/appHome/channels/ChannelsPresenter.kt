/*
 * Drives the company selector from store state. Each new state splits the companies into the
 * "b4work" entry, shown as the all-channels item, and the rest, shown as the list. User actions
 * become store actions, most of them preceded by an analytics event, and the UI is updated through
 * Contract. Edit mode is held in companyEdited and is cleared on every new state and on either
 * cancel. Opening all channels or adding a company first checks that the privacy policy was
 * accepted; if not, the disclaimer opens with a source tag.
 */
package com.britenix.b4work.newcode.presentation.appHome.channels

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.RemoveBadgeNewAction
import com.britenix.b4work.domain.redux.RemoveChannelAction
import com.britenix.b4work.domain.redux.RequestBadgeNewAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.UpdateDefaultCompanyAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class ChannelsPresenter(override var ui: ChannelsPresenter.Contract?,
                        val store: Store<RState>) : RPresenter<ChannelsPresenter.Contract, RState>(ui, store) {
    /**
     * The company in edit mode, or null. A long-press sets it and resetState clears it.
     */
    var companyEdited: CompanyUngruped? = null

    /**
     * Requests the new badge as soon as the presenter is built.
     */
    init {
        dispatch(RequestBadgeNewAction)
    }

    override fun selector(state: RState) = state

    override fun newState(state: RState) {
        super.newState(state)
        val newCompanyScreen = state.companies
        // Compared with the new state to skip redrawing an unchanged list and to detect a removed
        // company.
        val oldCompanyScreen = oldState.companies

        // The entry with id "b4work" feeds the all-channels item and never appears in the list.
        val b4Work = newCompanyScreen.companies.find { companyUngruped -> companyUngruped.companyId == "b4work" }
        val companies = newCompanyScreen.companies.filter { companyUngruped -> companyUngruped.companyId != "b4work" }

        if (state.privacyPolicyState.hasError) ui?.displayPrivacyError()

        // Without a b4work entry, the item gets viewed and selected as false and zero published
        // jobs.
        ui?.setUpAllChannelItem(newCompanyScreen.closedScope, b4Work?.viewed ?: false, b4Work?.selected
                ?: false, b4Work?.publishedJobs ?: 0)

        // An empty list hides the section on every state. A non-empty list is redrawn only when
        // the company screen changed.
        if (companies.isEmpty()) ui?.hideCompanies()
        else {
            if (newCompanyScreen != oldCompanyScreen) {
                ui?.showCompanies(companies, state.companies.closedScope)
            }
        }

        // Every new state ends edit mode, even when the edited company is still present.
        resetState()
        val oldCompany = oldCompanyScreen.companies
        // Finds the first earlier company whose id is now gone. For example, old ids [a, b] and
        // new [a] give b, whose name is then shown in a notification. A company with no name shows
        // nothing.
        val companyRemoved = oldCompany.find { oldCompany ->
            newCompanyScreen.companies.none { newCompany -> newCompany.companyId == oldCompany.companyId }
        }

        companyRemoved?.companyName?.let { ui?.showRemoveChannelNotification(it) }
        // Saved so that the next state is compared with this one.
        oldState = state
    }

    /**
     * Selecting the default company also removes the new badge.
     */
    fun onDefaultCompanySelected() {
        dispatch(UpdateDefaultCompanyAction)
        dispatch(RemoveBadgeNewAction)
    }

    fun onCompanyListSelected(selectedCompany: CompanyUngruped) {
        dispatch(AnalyticsAction.SendEvent(Event("home_selector_company_clicked")))
        dispatch(UpdateSelectedCompanyAction(selectedCompany))
    }

    fun onEditCompanySelected(company: CompanyUngruped) {
        dispatch(AnalyticsAction.SendEvent(Event("selector_edit_company_long_pressed").with("company", company.companyId)))
        companyEdited = company
        ui?.showEditCompany(company)
    }

    fun onEditCompanyCanceled(company: CompanyUngruped) {
        dispatch(AnalyticsAction.SendEvent(Event("selector_edit_company_canceled").with("company", company.companyId)))
        resetState()
    }

    /**
     * Only logs the click; deletion waits for onDeleteCompanyConfirmed.
     */
    fun onDeleteCompanyClicked(companyId: String) {
        dispatch(AnalyticsAction.SendEvent(Event("selector_delete_company_clicked").with("company", companyId)))
    }

    /**
     * Edit mode is not cleared here; the next state delivered clears it, as with any other state.
     */
    fun onDeleteCompanyConfirmed(companyId: String) {
        dispatch(AnalyticsAction.SendEvent(Event("delete_company_confirm_clicked").with("company", companyId)))
        dispatch(RemoveChannelAction(companyId))
    }

    fun onDeleteCompanyCanceled(companyId: String) {
        dispatch(AnalyticsAction.SendEvent(Event("delete_company_cancel_clicked").with("company", companyId)))
        resetState()
    }

    fun requestSelectorInformation() {
        dispatch(RequestSelectorInformationAction)
    }

    fun channelAllClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("home_selector_all_companies_clicked")))
        // When the policy is accepted, all channels open directly. Otherwise the selector closes
        // before the disclaimer opens with the tag "all_companies".
        if (store.state.privacyPolicyState.accepted == PrivacyPolicyState.AcceptedState.ACCEPTED) ui?.openChannelAll()
        else {
            ui?.close()
            ui?.openPrivacyDisclaimer("all_companies")
        }
    }

    fun addCompanyClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("selector_add_company_clicked")))
        // Unlike channelAllClicked, this leaves the selector open while the disclaimer is shown.
        if (store.state.privacyPolicyState.accepted == PrivacyPolicyState.AcceptedState.ACCEPTED) ui?.openAddChannelList()
        else ui?.openPrivacyDisclaimer("add_company")
    }

    /**
     * Clears edit mode in both the presenter and the UI.
     */
    private fun resetState() {
        companyEdited = null
        ui?.hideEditCompany()
    }

    interface Contract : RPresenter.View {
        fun setUpAllChannelItem(closeScope: Boolean, viewed: Boolean, checkShowAll: Boolean, publishedJobs: Int)
        fun close()
        fun showCompanies(companies: List<CompanyUngruped>, closedScope: Boolean)
        fun hideCompanies()
        fun showEditCompany(company: CompanyUngruped)
        fun hideEditCompany()
        fun showRemoveChannelNotification(companyName: String)
        fun openAddChannelList()
        fun openChannelAll()
        fun openPrivacyDisclaimer(from: String)
        fun displayPrivacyError()
    }
}
