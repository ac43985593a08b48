/*
 * Finds an outside-inscription NPS request for the company the onboarding dialog shows, and acts
 * on it when the dialog is dismissed. onViewCreated must run first: it stores the company id and
 * dispatches GetNpsDataListAction. Each later state keeps the request id of the first matching NPS
 * list entry, as long as the NPS company matches. On dismissal BindOnboardingDismissedAction is
 * always dispatched. Before it, ShowOutsideInscriptionAction is dispatched and the view is asked
 * to show the NPS only when an id was found.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.model.nps.NpsAboutType
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.BindOnboardingDismissedAction
import com.britenix.b4work.domain.redux.GetNpsDataListAction
import com.britenix.b4work.domain.redux.ShowOutsideInscriptionAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class OnBoardingPresenter(
    view: Contract,
    store: Store<RState>
) : RPresenter<OnBoardingPresenter.Contract, RState>(view, store) {

    interface Contract : RPresenter.View {
        fun showNpsOutsideInscription(npsRequestId: String)
    }

    /**
     * Stays null until onViewCreated; while it is null, newState ignores NPS data.
     */
    private var companyId: String? = null

    /**
     * Once set, it is not cleared by later states that lack a matching entry.
     */
    private var npsRequestId: String? = null

    override fun newState(state: RState) {
        super.newState(state)
        val npsState = state.npsState
        if (companyId != null) {
            // Skips NPS data that was loaded for a different company.
            if (npsState.npsCompany?.companyId == companyId) {

                npsState.npsList.firstOrNull {
                    it.npsItemModel.npsAboutType == NpsAboutType.OUTSIDE_INSCRIPTION_PROCESS
                }?.let {
                    npsRequestId = it.npsRequestId
                }

            }
        }
        oldState = state
    }

    fun onViewCreated(companyId: String) {
        this.companyId = companyId
        dispatch(GetNpsDataListAction(companyId))
    }

    fun onDismiss() {
        npsRequestId?.let {
            dispatch(ShowOutsideInscriptionAction)
            // If ui is null, the actions are still dispatched but no dialog is shown.
            ui?.showNpsOutsideInscription(it)
        }
        dispatch(BindOnboardingDismissedAction)
    }

    fun onShowNpsOutsideInscription() {
        dispatch(
            AnalyticsAction.SendEvent(
                Event("nps_onboarding_respond_clicked")
                    .with("company", companyId)
            )
        )
    }

    override fun selector(state: RState): RState = state

}
