/*
 * Shows the alerts screen: a company selector, the alerts of the selected company, and empty or
 * error groups, with AlertsPresenter deciding which group is visible. onViewCreated wires both
 * recyclers and the error button, then asks the presenter to refresh companies. The presenter
 * answers through the Contract methods setVisibilities, renderCompanies, renderAlerts and
 * setAlertsSubtitle. Row taps record an analytics event through the presenter and then navigate to
 * the edit or details destination with the tapped alert as arguments. A child CreateAlertFragment
 * reports opened modals so the page can scroll to them.
 */
package com.britenix.b4work.newcode.presentation.alerts.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertFragment
import com.britenix.b4work.newcode.presentation.alerts.details.AlertDetailsFragment
import com.britenix.b4work.newcode.presentation.alerts.edit.EditAlertFragment
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.company.CompanyAdapter
import com.britenix.b4work.newcode.presentation.extensions.scrollToViewTop
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarInfo
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class AlertsFragment : RBasePFragment<AlertsPresenter>(), AlertsPresenter.Contract {

    override val layoutId: Int = R.layout.fmt_alerts

    private val companyAdapter = CompanyAdapter()
    private val alertsAdapter = AlertsAdapter()
    private val navController by lazy {
        findNavController()
    }

    /**
     * Looked up on each access in the child fragment manager; the cast throws if the container
     * holds no CreateAlertFragment.
     */
    private val createFragment: CreateAlertFragment
        get() = childFragmentManager.findFragmentById(R.id.alertsCreatorContainer) as CreateAlertFragment

    override fun iniPresenter() {
        // The presenter comes from Koin's root scope with this fragment as its parameter, which
        // fills the presenter's ui constructor argument.
        presenter = getKoin().scopeRegistry.rootScope.get<AlertsPresenter>(parameters = { parametersOf(this) })
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.alerts_nav_title)

        // Adapters and listeners are attached before refreshCompanies, so any state the presenter
        // renders in response finds its recyclers ready.
        setUpCompanySelector()
        setUpAlertErrorScreen()

        setupAlerts()

        presenter.refreshCompanies()

        // When a modal opens, the nested scroll view scrolls to the top of the value the creator
        // passes.
        createFragment.openModalListener = {
            val nestedScroll = requireView().findViewById<NestedScrollView>(R.id.alertsNestedScroll)
            nestedScroll.scrollToViewTop(it)
        }
    }

    private fun setupAlerts() {
        requireView().findViewById<RecyclerView>(R.id.alertsRecycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.alertsRecycler).adapter = alertsAdapter
        alertsAdapter.onEditClicked {
            presenter.trackEdit()
            navController.navigateSafe(R.id.open_edit_alerts_action, EditAlertFragment.buildArgs(it))
        }
        alertsAdapter.onItemClicked {
            presenter.trackAlertDetails()
            navController.navigateSafe(R.id.open_alert_details_action, AlertDetailsFragment.buildArgs(it))
        }
    }

    private fun setUpAlertErrorScreen() {
        requireView().findViewById<Button>(R.id.alertsErrorButton).setOnClickListener {
            presenter.trackDashboardOpened()
            (activity as BottomNavigator).openDashboard()
        }
    }

    private fun setUpCompanySelector() {
        companyAdapter.fromAlerts = true
        companyAdapter.setListener { presenter.companySelected(it) }
        // Clicks that the adapter reports on disabled items only show an info snackbar.
        companyAdapter.onDisabledItemClicked { showSnackbarInfo(R.string.alerts_all_companies_company_without_alerts_clicked_alert) }
        requireView().findViewById<RecyclerView>(R.id.alertsCompanyRecycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.alertsCompanyRecycler).adapter = companyAdapter
    }

    override fun setVisibilities(alertsState: AlertsViewState) {

        // Alerts are requested only when the group is hidden and the new state is ALERTS, so
        // repeated ALERTS states do not reload; this check must run before the toggle below makes
        // the group visible.
        if (requireView().findViewById<Group>(R.id.alertsGroup).visibility != View.VISIBLE && alertsState == AlertsViewState.ALERTS) {
            presenter.requestAlerts()
        }

        // At most one of the three groups gets true: the one that matches the state.
        requireView().findViewById<View>(R.id.alertsGroup).toggleVisibility(alertsState == AlertsViewState.ALERTS)
        requireView().findViewById<View>(R.id.noCompaniesGroup).toggleVisibility(alertsState == AlertsViewState.NO_COMPANIES)
        requireView().findViewById<View>(R.id.generalChannelGroup).toggleVisibility(alertsState == AlertsViewState.DEFAULT_COMPANY)
    }

    override fun renderCompanies(companies: List<CompanyModel>) {
        companyAdapter.submitList(companies)
        // The full refresh after submitList rebinds every row, even when the diff sees the list as
        // unchanged.
        companyAdapter.notifyDataSetChanged()
    }

    override fun renderAlerts(alerts: List<Alert>) {
        // The full refresh after the diff lays the wrap_content list out again, so rows left after a
        // removal keep their height.
        alertsAdapter.submitList(alerts) { alertsAdapter.notifyDataSetChanged() }
    }

    override fun setAlertsSubtitle(selectedCompany: String) {
        requireView().findViewById<TextView>(R.id.alertsDescription).text = getString(R.string.alerts_company_channel_subtitle, selectedCompany)
    }
}
