/*
 * Drives an offer detail screen from a rekotlin store of RState. It extends ApplyPresenter,
 * passing it the view and store, and adds its own dispatches around the parent's apply handling.
 * Each state update can send the view back and apply the selected company's brand color. An
 * invitation id set by onInviteToApply decides which buttons show, and that id is passed on to the
 * reject and apply views. Alert creation maps text labels to taxonomy entries through the
 * repository, and the alert creator opens only for a non-default company that has alerts.
 */
package com.britenix.b4work.newcode.presentation.jobs.offerDetail

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.data.redux.areaFromLabel
import com.britenix.b4work.data.redux.countryFromLabel
import com.britenix.b4work.data.redux.provinceFromLabel
import com.britenix.b4work.data.redux.toAlertTaxonomy
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.ApplyOfferAction
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.state.hasAlerts
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.alerts.create.AlertParameter
import com.britenix.b4work.newcode.presentation.alerts.main.AlertsViewState
import com.britenix.b4work.newcode.presentation.alerts.main.getAlertsState
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyPresenter
import org.rekotlin.Store

class OfferDetailPresenter(
    override var ui: Contract?,
    private val store: Store<RState>,
    private val taxonomyRepo: ITaxonomyRepository,
    private val crashlyticsLog: CrashlyticsLog
) : ApplyPresenter<OfferDetailPresenter.Contract>(ui, store) {
    /**
     * Stays empty until onInviteToApply runs, so the reject and apply views receive an empty id
     * before that call.
     */
    private var invitationId: String = ""

    override fun newState(state: RState) {
        super.newState(state)

        // When the state asks for the offer list or home screen, the presenter dispatches
        // NavigationDone and then tells the view to go back.
        when (state.navigation) {
            Navigation.OfferList, Navigation.HomeScreen -> {
                dispatch(NavigationAction.NavigationDone)
                ui?.goBack()
            }
            else -> Unit
        }

        state.companies.selectedCompany?.let { company ->
            company.baseColor?.let { color ->
                ui?.changeBrandColor(color)
            }
        }

        // Stored after handling so that onApplyITAClicked reads the profile status from the most
        // recent state.
        oldState = state
    }

    override fun selector(state: RState): RState = state

    override fun applyOffer(offer: Offer) {
        super.applyOffer(offer)
        // The parent's apply handling runs first, and then ApplyOfferAction is dispatched for the
        // same offer.
        dispatch(ApplyOfferAction(offer))
    }

    override fun onApplyClicked(job: Offer) {
        // The analytics event is dispatched before the parent handles the click.
        dispatch(AnalyticsAction.SendEvent(Event("Offer_applied_bi_from_detail_view")))
        super.onApplyClicked(job)
    }

    fun onInviteToApply(invitationId: String) {
        this.invitationId = invitationId
        // A value such as "" or "  " shows the plain apply button, and any non-blank id shows the
        // invitation buttons.
        if (invitationId.isNotBlank()) {
            ui?.showITAButtons()
        } else {
            ui?.showApplyButton()
        }
    }

    fun onRejectITAClicked() {
        ui?.showRejectITAView(invitationId)
    }

    fun onApplyITAClicked(job: Offer) {
        val profileIsComplete = oldState.popupState.profileStatus.isComplete
        // An incomplete profile gets the profile prompt instead of the questions view.
        if (!profileIsComplete) {
            ui?.showCompleteProfileView(oldState.popupState.profileStatus)
        } else {
            ui?.showKQ(job.nombreEmpresa, job.name, job.id, invitationId, job.companyId)
        }
    }

    fun createAlertFromLabels(
        country: String,
        province: String,
        area: String
    ): AlertParameter.CreateAlert {
        // A label the repository cannot resolve gives a null country or an empty list rather than
        // an error. For example, an unknown province gives provinces = emptyList().
        return AlertParameter.CreateAlert(
            country = countryFromLabel(
                taxonomyRepo,
                country
            )?.toAlertTaxonomy(),
            provinces = listOfNotNull(
                provinceFromLabel(
                    taxonomyRepo,
                    province
                )?.toAlertTaxonomy()
            ),
            areas = listOfNotNull(
                areaFromLabel(
                    taxonomyRepo,
                    area
                )?.toAlertTaxonomy()
            )
        )
    }

    fun requestAlertCreator(offer: Offer) {
        // This is false when no company is selected. A default company never counts as a brand
        // alert, even if alerts exist for its id.
        val isBrandAlert =
            store.state.companies.selectedCompany?.let { company ->
                store.state.alertsState.hasAlerts(company.companyId) && !company.isDefault
            } ?: false

        // Both checks read the live store state, not oldState.
        if (store.state.companies.getAlertsState() == AlertsViewState.ALERTS && isBrandAlert)
            ui?.setupUpAlertCreator(offer)
    }

    fun onOverrideUrlException(exception: Throwable) {
        // The exception is only logged, and nothing is shown to the user.
        crashlyticsLog.log(exception)
    }

    /**
     * Adds the view calls this presenter makes on top of ApplyPresenter.Contract.
     */
    interface Contract : ApplyPresenter.Contract {
        fun showITAButtons()
        fun showApplyButton()
        fun changeBrandColor(color: String)
        fun showRejectITAView(invitationId: String)
        fun setupUpAlertCreator(offer: Offer)
    }
}
