/*
 * Turns RState updates into calls on the alerts screen, and turns user choices into actions
 * dispatched to the store. newState classifies the companies state and updates visibility. It then
 * renders either the selected company's alerts or the list of non-default companies, and finally
 * the loading flag. The other methods dispatch company fetches, alert requests, selected-company
 * changes and analytics events.
 */
package com.britenix.b4work.newcode.presentation.alerts.main

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetCompaniesWithSettingAction
import com.britenix.b4work.domain.redux.RequestAlertsAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class AlertsPresenter(
    ui: Contract,
    private val store: Store<RState>
) : RPresenter<AlertsPresenter.Contract, RState>(ui, store) {
    override fun newState(state: RState) {
        super.newState(state)
        val alertsState = getAlertsState(state.companies)
        // Visibility is set before content, and the fragment's setVisibilities may itself call
        // requestAlerts when the alerts group first appears.
        ui?.setVisibilities(alertsState)

        when (alertsState) {
            AlertsViewState.ALERTS -> renderAlerts(state)
            AlertsViewState.DEFAULT_COMPANY -> renderDefaultCompanyScreen(state)
            else -> Unit
        }
        ui?.showLoading(state.loading)

        oldState = state
    }

    private fun renderAlerts(state: RState) {
        // Relies on a selected company existing whenever the state is ALERTS; the !! throws if it
        // is null.
        val selectedCompany = state.companies.selectedCompany!!
        ui?.setAlertsSubtitle(selectedCompany.companyName)
        ui?.renderAlerts(state.alertsState.alerts)
    }

    private fun renderDefaultCompanyScreen(state: RState) {
        val companiesWithSettings = state.companies.companiesWithSettings

        // Companies [General (default), A, B] render as [A, B].
        val nonGeneralCompanies = companiesWithSettings.filter { !it.isDefaultCompany() }
        ui?.renderCompanies(nonGeneralCompanies)
    }

    fun companySelected(company: CompanyModel) {
        val event = Event("alerts_all_companies_company_clicked")
            .with("b4w_id_company", company.data.companyId)

        dispatch(AnalyticsAction.SendEvent(event))
        // The analytics event goes out before the selection changes the state.
        dispatch(UpdateSelectedCompanyAction(company.getCompanyUngruped()))
    }

    /**
     * Passes the whole RState through, so newState receives every field.
     */
    override fun selector(state: RState) = state

    fun requestAlerts() = dispatch(RequestAlertsAction)

    fun refreshCompanies() {
        // Reads the store directly, so companies are fetched only when the screen is not already
        // in ALERTS; a screen that already shows alerts is not refetched.
        if (getAlertsState(store.state.companies) != AlertsViewState.ALERTS) {
            dispatch(GetCompaniesWithSettingAction)
        }
    }

    fun trackDashboardOpened() = dispatchEvent("alerts_all_companies_empty_button_clicked")

    fun trackEdit() = dispatchEvent("alerts_company_edit_clicked")

    fun trackAlertDetails() = dispatchEvent("alerts_company_see_alert_clicked")

    interface Contract : RPresenter.View {
        fun setVisibilities(alertsState: AlertsViewState)
        fun renderCompanies(companies: List<CompanyModel>)
        fun renderAlerts(alerts: List<Alert>)
        fun setAlertsSubtitle(selectedCompany: String)
    }
}
