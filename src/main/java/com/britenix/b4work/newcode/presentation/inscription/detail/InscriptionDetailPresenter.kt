/*
 * Turns the store's inscription detail into one of four screen states and renders it through the
 * Contract view, and also handles company switching, alert prefill and crash logging for that
 * screen. The selector maps RState to InscriptionState and newState draws it.
 * GetInscriptionDetailAction fills the detail that the selector reads, and CleanInscriptionDetail
 * empties it. So onInscription has to run before any non-Error state appears, and onDestroy resets
 * the detail on teardown.
 */
package com.britenix.b4work.newcode.presentation.inscription.detail

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.data.redux.areaFromLabel
import com.britenix.b4work.data.redux.countryFromLabel
import com.britenix.b4work.data.redux.provinceFromLabel
import com.britenix.b4work.data.redux.toAlertTaxonomy
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.CleanInscriptionDetail
import com.britenix.b4work.domain.redux.GetInscriptionDetailAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.allInscriptions
import com.britenix.b4work.domain.redux.state.getCompanyBranding
import com.britenix.b4work.domain.redux.state.hasAlerts
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.alerts.create.AlertParameter
import com.britenix.b4work.newcode.presentation.alerts.main.AlertsViewState
import com.britenix.b4work.newcode.presentation.alerts.main.getAlertsState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store
import kotlin.collections.listOfNotNull

class InscriptionDetailPresenter(
    ui: Contract?, val store: Store<RState>,
    private val taxonomyRepo: ITaxonomyRepository,
    private val crashlyticsLog: CrashlyticsLog
) :
    RPresenter<InscriptionDetailPresenter.Contract, InscriptionState>(ui, store) {

    /**
     * Error covers both "nothing loaded yet" and "cleared by onDestroy". The branding colour comes
     * from the currently selected company, not from the inscription, and is null when no company
     * is selected.
     */
    override fun selector(state: RState): InscriptionState =
        state.inscription.inscriptionDetail?.let { model ->
            getState(
                model.offer,
                model.inscription,
                state.companies.selectedCompany?.baseColor
            )
        } ?: InscriptionState.Error

    override fun onFirstState(state: InscriptionState) {
        dispatch(AnalyticsAction.SendEvent(Event("inscription_detail_view")))
    }

    override fun newState(state: InscriptionState) {
        super.newState(state)
        // Every non-Error state shows the offer and applies the optional brand colour. Inactive
        // states also show the inactive view. Only the states with feedback set a status label,
        // while the no-feedback states show a tag with the inscription's created timestamp
        // instead.
        when (state) {
            // Nothing is drawn until a detail exists in the store.
            InscriptionState.Error -> {}
            is InscriptionState.ActiveNotFeedBack -> {
                ui?.showNoFeedBackTag(state.inscription.created)
                setBrandingAndShowOffer(state.offer, state.brandingColor)
            }
            is InscriptionState.Active -> {
                setBrandingAndShowOffer(state.offer, state.brandingColor)
                ui?.setActiveInscriptionStatusLabel(
                    state.inscription.status,
                    state.inscription.seen
                )
            }
            is InscriptionState.InActive -> {
                ui?.showInactiveView()
                setBrandingAndShowOffer(state.offer, state.brandingColor)
                ui?.setInactiveStatusLabel(state.offerOpen, state.inscription.status)

            }
            is InscriptionState.InActiveNotFeedBack -> {
                ui?.showInactiveView()
                ui?.showNoFeedBackTag(state.inscription.created)
                setBrandingAndShowOffer(state.offer, state.brandingColor)
            }
        }

    }

    /**
     * After this dispatch the selector yields Error until onInscription loads another detail. The
     * dispatch happens before the base teardown runs.
     */
    override fun onDestroy() {
        dispatch(CleanInscriptionDetail)
        super.onDestroy()
    }

    /**
     * With a null brandingColor, changeBrandColor is not called, so the view keeps whatever colour
     * it already had.
     */
    private fun setBrandingAndShowOffer(offer: Offer, brandingColor: String?) {
        ui?.run {
            setupOffer(offer)
        }
        brandingColor?.let { color -> ui?.changeBrandColor(color) }
    }

    /**
     * NORMAL without feedback gives ActiveNotFeedBack, and NORMAL with feedback gives Active.
     * INACTIVE without feedback gives InActiveNotFeedBack. Everything else, including INACTIVE
     * with feedback and any other type, falls to InActive. offerOpen is true only for jobStatus
     * OPEN. For example, INACTIVE with feedback and jobStatus OPEN yields InActive with
     * offerOpen=true.
     */
    private fun getState(offer: Offer, inscription: InscriptionViewDto,
                         brandingColor: String?) = if (inscription.type == InscriptionType.NORMAL
        && !inscription.hasFeedBack
    )
        InscriptionState.ActiveNotFeedBack(offer, inscription, brandingColor)
    else if (inscription.type == InscriptionType.NORMAL && inscription.hasFeedBack) {
        InscriptionState.Active(offer, inscription, brandingColor)
    } else if (inscription.type == InscriptionType.INACTIVE && !inscription.hasFeedBack) {
        InscriptionState.InActiveNotFeedBack(
            offer,
            inscription,
            inscription.jobStatus == JobStatus.OPEN,
            brandingColor
        )
    } else {
        InscriptionState.InActive(
            offer,
            inscription,
            inscription.jobStatus == JobStatus.OPEN,
            brandingColor
        )
    }

    /**
     * Prefers the store's copy of the inscription with the same jobId, taking the first match, and
     * falls back to the argument when none matches. When changeToCompany is set, the selected
     * company is switched first, and only if branding is found for dto.companyId, so the detail
     * renders with that company's colour.
     */
    fun onInscription(inscriptionDto: InscriptionViewDto, changeToCompany: Boolean) {
        val dto = store.state.inscription.allInscriptions
            .firstOrNull { it.jobId == inscriptionDto.jobId } ?: inscriptionDto

        if (changeToCompany) {
            val cb = store.state.companies.getCompanyBranding(dto.companyId)
            cb?.let { dispatch(UpdateSelectedCompanyAction(cb)) }
        }

        dispatch(GetInscriptionDetailAction(dto))
    }

    /**
     * Each label is resolved through the taxonomy repository. A label that fails to resolve gives
     * a null country or an empty provinces/areas list instead of an error. For example, a known
     * country with an unknown province gives the country plus empty provinces.
     */
    fun createAlertFromLabels(country: String, province: String, area: String):
            AlertParameter.CreateAlert {

        val c = countryFromLabel(taxonomyRepo, country)
        val p = provinceFromLabel(taxonomyRepo, province)
        val a = areaFromLabel(taxonomyRepo, area)

        return AlertParameter.CreateAlert(
            country = c?.toAlertTaxonomy(),
            provinces = listOfNotNull(p?.toAlertTaxonomy()),
            areas = listOfNotNull(a?.toAlertTaxonomy()),
        )
    }

    /**
     * The creator opens only when the alerts view state is ALERTS and the selected company is
     * non-null, has alerts in alertsState and is not the default. A null company short-circuits
     * before hasAlerts is called.
     */
    fun requestAlertCreator(offer: Offer) {
        val company = store.state.companies.selectedCompany
        val show = company != null
            && store.state.alertsState.hasAlerts(company.companyId)
            && !company.isDefault

        if (store.state.companies.getAlertsState() == AlertsViewState.ALERTS && show)
            ui?.setupUpAlertCreator(offer)
    }

    fun trackOfferBack() = dispatchEvent(Event("description_and_requirements_back"))

    /**
     * Only records the throwable; the view is left unchanged.
     */
    fun onOverrideUrlException(exception: Throwable) {
        crashlyticsLog.log(exception)
    }

    private fun shouldRate(inscriptionStatus: InscriptionStatus) =
        inscriptionStatus == InscriptionStatus.IN_PROCESS ||
                inscriptionStatus == InscriptionStatus.FINALIST

    override var ui: Contract? = ui

    interface Contract : RPresenter.View {
        fun showRateDialog()
        fun showInactiveView()
        fun setupOffer(offer: Offer)
        fun setupUpAlertCreator(offer: Offer)
        fun setActiveInscriptionStatusLabel(inscriptionStatus: InscriptionStatus, reviewed: Boolean)
        fun setInactiveStatusLabel(offerOpen: Boolean, status: InscriptionStatus)
        fun showNoFeedBackTag(created: Long)
        fun changeBrandColor(color: String)
    }
}
