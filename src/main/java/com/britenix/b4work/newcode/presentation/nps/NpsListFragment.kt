/*
 * Screen listing NPS requests for the selected company, or for all companies when the company name
 * is blank. The presenter comes from Koin with this fragment as its parameter and then pushes data
 * back through the Contract callbacks. renderCompany sets the titles, renderNpsList fills the
 * RecyclerView and switches between content and empty state, showLoading drives the swipe-refresh
 * spinner, and serverError leaves the screen. User actions flow the other way: each one is
 * reported to the presenter before the screen navigates or opens a dialog.
 */
package com.britenix.b4work.newcode.presentation.nps

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.toast
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class NpsListFragment : RBasePFragment<NpsListPresenter>(), NpsListPresenter.Contract {

    override val layoutId: Int = R.layout.fmt_nps_list

    override fun iniPresenter() {
        presenter = get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeListener()
    }

    override fun onDestroyView() {
        // The presenter's back analytics event is sent before super.onDestroyView runs.
        presenter.onBack()
        super.onDestroyView()
    }

    override fun renderCompany(company: CompanyUngruped) {
        // The toolbar uses the all-companies title when the name is blank, else the per-company format.
        setUpToolbar(if (company.companyName.isBlank()) getString(R.string.profile_all_companies_nps_section_button_title) else getString(R.string.profile_company_nps_section_button_title, company.companyName))
        // The on-screen title and the empty-state subtitle follow the same blank-name rule, and
        // the company-specific strings are used only when a name is present.
        if (company.companyName.isBlank()) {
            requireView().findViewById<TextView>(R.id.nps_list_text_title).text = getString(R.string.profile_all_companies_nps_section_button_title)
            requireView().findViewById<TextView>(R.id.tvEmptySubtitle).text = getString(R.string.nps_section_all_companies_empty_desc)
        } else {
            requireView().findViewById<TextView>(R.id.nps_list_text_title).text = getString(R.string.profile_company_nps_section_button_title, company.companyName)
            requireView().findViewById<TextView>(R.id.tvEmptySubtitle).text = getString(R.string.nps_section_company_empty_desc, company.companyName)
        }
        requireView().findViewById<View>(R.id.nps_list_text_title).show()
    }

    override fun renderNpsList(company: CompanyUngruped, list: List<NpsModel>) {
        with(requireView().findViewById<RecyclerView>(R.id.nps_list_recycler_nps)) {
            // A new layout manager and adapter are created on every call, so each state update
            // rebuilds the list from the given items.
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = NpsListRecyclerViewAdapter(this.context, company, list) { npsModel -> onNpsSelected(npsModel) }
        }

        // Exactly one of the content group and the empty-state view ends up visible, and an empty
        // list shows the empty state.
        if (list.isNotEmpty()) {
            requireView().findViewById<View>(R.id.clEmptyState).hide()
            requireView().findViewById<View>(R.id.nps_group_content).show()
        } else {
            requireView().findViewById<View>(R.id.nps_group_content).hide()
            requireView().findViewById<View>(R.id.clEmptyState).show()
        }
    }

    override fun serverError() {
        goBack()
        toast(getString(R.string.general_server_error_title))
    }

    private fun onNpsSelected(npsModelSelected: NpsModel) {
        // Analytics goes out first, and then the response dialog is shown for this request's id;
        // if the fragment has no activity, no dialog appears.
        presenter.onNpsSelected(npsModelSelected)
        activity?.supportFragmentManager?.run {
            NpsFragmentDialog.newInstance(npsRequestId = npsModelSelected.npsRequestId).show(this, "fragment_nps_dialog")
        }
    }

    override fun showLoading(loading: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.notificationSwipeRefresh).isRefreshing = loading
    }

    private fun initializeView() {
    }

    private fun initializeListener() {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            goBack()
        }

        // The host activity must implement BottomNavigator, since the cast throws otherwise; the
        // analytics event is dispatched before the dashboard opens.
        requireView().findViewById<Button>(R.id.btnExploreJobs).setOnClickListener {
            presenter.onExploreJobsClicked()
            (activity as BottomNavigator).openDashboard()
        }
    }
}
