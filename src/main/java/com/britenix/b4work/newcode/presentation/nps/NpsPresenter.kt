/*
 * Connects the survey dialog to the NPS slice of the store. Its methods dispatch store actions or
 * analytics events, and newState turns each NpsState into callbacks on the dialog. After the base
 * handling, handlerError maps the two NPS errors to their dialog callbacks and ignores all other
 * errors.
 */
package com.britenix.b4work.newcode.presentation.nps

import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.domain.model.nps.NpsSolution
import com.britenix.b4work.domain.redux.DismissOutsideInscriptionAction
import com.britenix.b4work.domain.redux.GetNpsAction
import com.britenix.b4work.domain.redux.GetNpsCompanyAction
import com.britenix.b4work.domain.redux.NpsResetAction
import com.britenix.b4work.domain.redux.SendNpsResultAction
import com.britenix.b4work.domain.redux.state.NpsState
import com.britenix.b4work.domain.redux.state.NpsStateError
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.zallalor.library.analytics.Event
import org.rekotlin.Store

/**
 * Loads one survey (by request id, or the selected company's), sends its answers and reports the
 * result to the dialog.
 */
class NpsPresenter(override var ui: Contract?, store: Store<RState>) :
    RPresenter<NpsPresenter.Contract, NpsState>(ui, store) {

    /**
     * Stays empty unless getCompanyNps has run, and it is sent with every result.
     */
    private var companyId = ""
    /**
     * The last survey passed to onNpsLoaded; the comparison uses equals, so an equal survey is not
     * reported twice.
     */
    private var loadedNps: NpsModel? = null

    override fun selector(state: RState): NpsState = state.npsState

    override fun newState(state: NpsState) {
        super.newState(state)
        // Reported on every state that carries a company, even when it is unchanged.
        state.npsCompany?.let { ui?.updateCompany(it) }
        // The survey is laid out once; later states (e.g. the sent flag) do not rebuild it.
        state.nps?.takeIf { it != loadedNps }?.let {
            loadedNps = it
            ui?.onNpsLoaded(it)
        }
        // Fires again on every later state while npsSent stays true.
        if (state.npsSent == true) ui?.onNpsResultSent()
    }

    override fun handlerError(error: ErrorState) {
        super.handlerError(error)
        when (error) {
            NpsStateError.SendRecordError -> ui?.showSendError()
            NpsStateError.ServerError -> ui?.onError()
            else -> Unit
        }
    }

    fun getNps(npsRequestId: String) {
        dispatch(GetNpsAction(npsRequestId))
    }

    fun getCompanyNps(companyId: String) {
        this.companyId = companyId
        // The action carries no id; only companyId is kept here, for sendNpsResult.
        dispatch(GetNpsCompanyAction)
    }

    fun sendNpsResult(npsSolution: NpsSolution) {
        // A survey loaded by request id is sent with an empty companyId.
        dispatch(SendNpsResultAction(npsSolution, companyId))
    }

    fun resetNps() {
        dispatch(NpsResetAction())
    }

    fun dismissOutsideInscription() {
        dispatch(DismissOutsideInscriptionAction)
    }

    fun onValueSelected(position: Int, value: String, size: Int) {
        // The event records the answered position, the chosen value and size.
        dispatchEvent(Event("nps_question_answered").with("position", position).with("value", value).with("size", size))
    }

    fun onSuccessBack() {
        dispatchEvent("nps_sent_continue_clicked")
    }

    fun onGoBack() {
        dispatchEvent("nps_close_clicked")
    }

    fun onFullFillConditionAffirmationClicked() {
        dispatchEvent("nps_condition_yes_clicked")
    }

    fun onFullFillConditionNegationClicked() {
        dispatchEvent("nps_condition_no_clicked")
    }

    interface Contract : RPresenter.View {
        fun onNpsLoaded(nps: NpsModel)
        fun onNpsResultSent()
        fun updateCompany(company: CompanyUngruped)
        fun showSendError()
        fun notCompleteError()
        fun onError()
    }
}
