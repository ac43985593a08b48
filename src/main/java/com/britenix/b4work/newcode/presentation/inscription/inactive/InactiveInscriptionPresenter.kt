/*
 * Turns the store's inscription state into the two inactive sections and sends user intents back
 * to the store. On the first state it dispatches a load for the current company and an analytics
 * event, then renders at once. After that, each new state updates the loading indicator,
 * re-renders only when the inscription slice changed, and acknowledges navigation changes.
 * Inscriptions are grouped by job status, and an empty group is padded with a placeholder item
 * before the list reaches the view.
 */
package com.britenix.b4work.newcode.presentation.inscription.inactive

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.InscriptionListDto
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.InactiveInscriptionAction
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.getCompanyId
import com.britenix.b4work.newcode.presentation.inscription.active.ApplicationCategory
import org.rekotlin.Store

class InactiveInscriptionPresenter(ui: Contract?, private val store: Store<RState>) : RPresenter<InactiveInscriptionPresenter.Contract, RState>(ui, store) {

    interface Contract : View {
        fun showInscriptions(data: List<ApplicationCategory>, emptyIndexes: List<Int>)
        fun openInscriptionDetail(inscription: InscriptionViewDto)
        fun showPopupView()
    }

    override var ui: Contract? = ui

    override fun selector(state: RState): RState = state

    override fun onFirstState(state: RState) {
        dispatch(InactiveInscriptionAction(state.getCompanyId()))
        dispatch(AnalyticsAction.SendEvent(Event("inscription_inactive_tab_clicked")))
        manageInscriptions(state)
    }

    override fun newState(state: RState) {
        super.newState(state)
        ui?.showLoading(state.loading)
        // The equality check against the previous state means an unrelated change, such as loading
        // toggling, does not rebuild the list.
        if (oldState.inscription != state.inscription) manageInscriptions(state)
        handleNavigation(state.navigation)
    }

    private fun manageInscriptions(state: RState) {
        val adapterData = mapInactiveGroups(state.inscription.inactiveInscriptions)
        val emptyInscriptions = getEmptyGroup(adapterData)
        // getEmptyGroup replaces array entries in place, so it must run before toList copies the
        // array for the view.
        ui?.showInscriptions(adapterData.toList(), emptyInscriptions)
    }

    fun refreshData() {
        // Reads the store's current state directly, so the company id is the latest one, not the
        // one from the last rendered state.
        dispatch(InactiveInscriptionAction(store.state.getCompanyId()))
    }

    private fun handleNavigation(navigation: Navigation?) {
        // Any change of navigation, including to null, is answered with NavigationDone; an
        // unchanged value dispatches nothing.
        if (oldState.navigation == navigation) return
        dispatch(NavigationAction.NavigationDone)
    }

    fun onInfoOkClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("inscription_inactive_popup_info_clicked")))
        ui?.showPopupView()
    }

    private fun mapInactiveGroups(data: InscriptionListDto): Array<ApplicationCategory> {
        // Open jobs form the low-activity group and closed jobs the closed group; inscriptions
        // with any other status fall into neither.
        val lowActivityListData = data.inscriptions.filter { it.jobStatus == JobStatus.OPEN }
        val closedListData = data.inscriptions.filter { it.jobStatus == JobStatus.CLOSED }


        return arrayOf(
                ApplicationCategory(title = "LowActivity", items = lowActivityListData),
                ApplicationCategory(title = "closed", items = closedListData)
        )
    }

    // Fills empty categories with a single placeholder item and returns the indexes of the non-empty ones
    private fun getEmptyGroup(adapterData: Array<ApplicationCategory>): List<Int> {
        val indexes = mutableListOf<Int>()
        // Example: [LowActivity with 2 items, closed with 0 items] becomes [LowActivity(2),
        // closed(1 placeholder)] and the method returns [0].
        adapterData.forEachIndexed { index, active ->
            if (active.items.isEmpty()) adapterData[index] = ApplicationCategory(active.title, arrayListOf(InscriptionViewDto()))
            else indexes.add(index)
        }
        return indexes.toList()
    }

    fun onInscriptionDetail(inscriptionDto: InscriptionViewDto) {
        ui?.openInscriptionDetail(inscriptionDto)
    }

}
