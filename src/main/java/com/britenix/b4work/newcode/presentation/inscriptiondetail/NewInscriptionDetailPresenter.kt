/*
 * Presents the detail of one inscription from the store's state and sends its analytics events.
 * Each new state pushes the header and, when there is a timeline, the timeline to the UI, and asks
 * for the rate dialog for some statuses. getInscriptionDetail records whether the selected company
 * should follow the inscription's company, then asks for the load; the next timeline that arrives
 * while a UI is attached uses that flag and clears it. The last detail seen is cached so the
 * tracking methods can add company, scope and inscription id.
 */
package com.britenix.b4work.newcode.presentation.inscriptiondetail

import com.zallalor.library.analytics.Event
import com.britenix.b4work.common.extension.toInt
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineModel
import com.britenix.b4work.domain.redux.GetNewInscriptionDetailAction
import com.britenix.b4work.domain.redux.InscriptionChangeCompanyAction
import com.britenix.b4work.domain.redux.UpdateDefaultCompanyAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class NewInscriptionDetailPresenter(override var ui: Contract?, var store: Store<RState>)
  : RPresenter<NewInscriptionDetailPresenter.Contract, RState>(ui, store) {

  /**
   * Cached last detail, written at the end of each newState even when null; until a state carries
   * a detail, the trackInscriptionDetailEvents calls emit nothing.
   */
  var inscriptionDetailModel: InscriptionDetailModel? = null
  /**
   * One-shot flag set by getInscriptionDetail and cleared in changeCompany.
   */
  var changeCompany = false

  override fun newState(state: RState) {
    super.newState(state)

    state.inscription.newInscriptionDetail?.let { ui?.updateHeader(it) }
    state.inscription.newInscriptionDetail?.let {
      // The company switch is decided before the timeline is drawn, using the selected company
      // from this same state.
      it.timeLineModel?.let { timeLine ->
        changeCompany(state.companies.selectedCompany, timeLine.company)
        ui?.updateTimeLine(timeLine)

        // IN_PROCESS always asks for the dialog; FINALIST asks only when isActive is exactly true,
        // so a null isActive counts as inactive; nothing here limits it to one request.
        if (timeLine.inscriptionStatus == InscriptionStatus.IN_PROCESS || (timeLine.inscriptionStatus == InscriptionStatus.FINALIST && state.inscription.newInscriptionDetail?.isActive == true)) {
          ui?.showRateDialog()
        }
      }
    }

    inscriptionDetailModel = state.inscription.newInscriptionDetail
  }

  /**
   * When ui is null nothing happens and the flag stays set for a later state. A null selected
   * company counts as different, so it also triggers the switch.
   */
  private fun changeCompany(selectedCompany: CompanyUngruped?, timeLineCompany: CompanyUngruped) {
    ui?.let {
      if (changeCompany && selectedCompany?.companyId != timeLineCompany.companyId) dispatch(InscriptionChangeCompanyAction(timeLineCompany.companyId))
      changeCompany = false
    }
  }

  override fun handlerError(error: ErrorState) {
    super.handlerError(error)
  }

  /**
   * The flag is stored before dispatching so the state produced by the load already sees it.
   */
  fun getInscriptionDetail(inscriptionId: String, changeCompany: Boolean) {
    this.changeCompany = changeCompany
    dispatch(GetNewInscriptionDetailAction(inscriptionId))
  }

  fun chargeAllChannelCompany() {
    dispatch(UpdateDefaultCompanyAction)
  }

  override fun selector(state: RState) = state

  /**
   * Takes the id as an argument rather than from the cached model, so it can be sent before the
   * detail has loaded.
   */
  fun trackOpenDetail(inscriptionId: String) {
    dispatchEvent(Event("application_detail_see").with("inscriptionId", inscriptionId))
  }

  fun trackBackDetail() {
    trackInscriptionDetailEvents("application_detail_back")
  }

  fun trackSeeJobClicked() {
    trackInscriptionDetailEvents("application_detail_see_job_button_clicked")
  }

  fun trackMoreOffersClicked() {
    trackInscriptionDetailEvents("application_detail_see_more_jobs_button_clicked")
  }

  /**
   * scope is the negated isClosedScope passed through toInt.
   */
  fun trackInscriptionDetailEvents(eventName: String) {
    inscriptionDetailModel?.let {detailModel ->
      dispatchEvent(Event(eventName).with("companyId", detailModel.company.companyId)
          .with("scope", (!detailModel.timeLineModel.isClosedScope).toInt())
          .with("inscriptionId", detailModel.inscriptionId))
    }
  }

  interface Contract : RPresenter.View {
    fun updateHeader(inscriptionDetailModel: InscriptionDetailModel)
    fun updateTimeLine(timeLine: InscriptionTimeLineModel)
    fun showRateDialog()
  }

  companion object
}
