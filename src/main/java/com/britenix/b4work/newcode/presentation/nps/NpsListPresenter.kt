/*
 * Loads NPS requests from the redux store and feeds them to the list screen. After subscribing it
 * dispatches GetNpsDataListAction. Each new state renders the selected company, and it renders the
 * list once both the company and the NPS list exist. The last state is kept in oldState so the
 * analytics handlers can read the selected company when the user acts.
 */
package com.britenix.b4work.newcode.presentation.nps

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetNpsDataListAction
import com.britenix.b4work.domain.redux.state.NpsStateError
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class NpsListPresenter(ui: Contract, val store: Store<RState>) : RPresenter<NpsListPresenter.Contract, RState>(ui, store) {

    override fun subscribe() {
        super.subscribe()
        dispatch(GetNpsDataListAction())
    }

    override fun handlerError(error: ErrorState) {
        super.handlerError(error)
        when (error) {
            // Only NpsStateError.ServerError is mapped to a UI reaction; other errors get just the
            // base handling.
            NpsStateError.ServerError -> this.ui?.serverError()
        }
    }

    override fun newState(state: RState) {
        super.newState(state)

        state.companies.selectedCompany?.let { selectedCompany ->
            this.ui?.renderCompany(selectedCompany)
        }

        val requiredPropToShowGroups = listOf(
                state.companies.selectedCompany,
                state.npsState.npsList
        )

        // Both values must be non-null, so filterNotNull keeps both in order and destructuring
        // yields the company first and then the list; for example, a state with a null npsList
        // skips list rendering.
        if (requiredPropToShowGroups.all { it != null }) {
            val (company, list) = requiredPropToShowGroups.filterNotNull()
            this.ui?.renderNpsList(company as CompanyUngruped, list as List<NpsModel>)
        }

        oldState = state
    }

    override fun selector(state: RState): RState = state

    fun onExploreJobsClicked() {
        // The empty-section event is keyed off npsState.npsCompany, and the all-companies event is
        // sent instead when it is null.
        oldState.npsState.npsCompany?.let { company ->
            dispatch(AnalyticsAction.SendEvent(Event("nps_company_section_empty_clicked").with("company", company.companyId)))
        } ?: run {
            dispatch(AnalyticsAction.SendEvent(Event("nps_all_companies_section_empty_clicked")))
        }
    }

    fun onBack() {
        if (oldState.companies.isDefaultCompany) {
            dispatch(AnalyticsAction.SendEvent(Event("nps_all_companies_section_back")))
        } else {
            dispatch(AnalyticsAction.SendEvent(Event("nps_company_section_back").with("company", oldState.companies.selectedCompany?.companyId)))
        }
    }

    fun onNpsSelected(npsModelSelected: NpsModel) {
        dispatch(AnalyticsAction.SendEvent(Event("nps_respond_clicked").with("company", oldState.companies.selectedCompany?.companyId).with("type", npsModelSelected.npsItemModel.npsAboutType.name)))
    }

    interface Contract : RPresenter.View {
        fun serverError()
        fun renderCompany(company: CompanyUngruped)
        fun renderNpsList(company: CompanyUngruped, list: List<NpsModel>)
    }
}
