/*
 * Turns store state into the inscription screen: on each new state it reports loading, sorts the
 * active inscriptions, splits them into five status categories and hands them to the ui Contract.
 * Loading is started by dispatching LoadInscriptionAction for the selected company, on the first
 * state and on refresh, and clicks become analytics events or navigation calls on the ui.
 */
package com.britenix.b4work.newcode.presentation.inscription.active

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.InscriptionListDto
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.LoadInscriptionAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class InscriptionPresenter(override var ui: Contract?, private val store: Store<RState>) : RPresenter<InscriptionPresenter.Contract, RState>(ui, store) {

    interface Contract : RPresenter.View {
        fun showInscriptions(data: List<ApplicationCategory>, emptyIndexes: List<Int>)

        fun showPopupView()
        fun openInscriptionDetail(inscription: InscriptionViewDto)
    }

    override fun newState(state: RState) {
        super.newState(state)
        state.loading.run { ui?.showLoading(this) }

        // Sorts descending by statusUpdated before grouping; copy keeps the other fields of the
        // list object unchanged.
        val grupedActiveInscriptions = with(state.inscription.activeInscriptions) { copy(inscriptions = inscriptions.sortedByDescending { it.statusUpdated }) }.let { mapInscriptionToGroup(it) }
        // Also fills empty categories in place, so the list passed on below already holds their
        // placeholder items.
        val emptyGroup = getEmptyGroup(grupedActiveInscriptions)
        // For example, with only Applied empty, the indexes are [0, 1, 3, 4] and Applied holds one
        // blank InscriptionViewDto.
        ui?.showInscriptions(grupedActiveInscriptions.toList(), emptyGroup)
    }

    fun refreshData() {
        // Uses the selected company's id, or an empty string when none is selected.
        dispatch(LoadInscriptionAction(store.state.companies.selectedCompany?.companyId.orEmpty()))
    }

    fun onInfoOkClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("inscription_popup_info_clicked")))
        ui?.showPopupView()
    }

    override fun onFirstState(state: RState) {
        dispatch(LoadInscriptionAction(state.companies.selectedCompany?.companyId.orEmpty()))
    }

    /**
     * Passes the whole state through rather than a slice.
     */
    override fun selector(state: RState): RState = state

    private fun mapInscriptionToGroup(data: InscriptionListDto): Array<ApplicationCategory> = arrayOf(
            ApplicationCategory("Finalist", data.getFinalistList()),
            ApplicationCategory("In Process", data.getInProcessList()),
            ApplicationCategory("Applied", data.getAppliedList()),
            ApplicationCategory("Rejected", data.getDiscardedList()),
            ApplicationCategory("noFeedback", data.getNoFeedBack())
    )

    fun onInscriptionDetail(inscription: InscriptionViewDto) {
        ui?.openInscriptionDetail(inscription)
    }

    // Fills empty categories with a placeholder item and returns the indexes of the non-empty ones
    private fun getEmptyGroup(adapterData: Array<ApplicationCategory>): List<Int> {
        val l = mutableListOf<Int>()

        adapterData.forEachIndexed { i, p ->
            if (p.items.isEmpty()) adapterData[i] = ApplicationCategory(p.title, arrayListOf(InscriptionViewDto()))
            else l.add(i)
        }

        return l.toList()
    }

    fun onHeaderClicked(eventName: String) {
        // Blank event names send nothing.
        if(eventName.isNotBlank()) dispatch(AnalyticsAction.SendEvent(Event(eventName)))
    }
}
