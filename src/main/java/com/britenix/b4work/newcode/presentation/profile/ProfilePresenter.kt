/*
 * Connects the redux store to the profile screen. subscribe starts the profile, company and
 * selector loads. newState then pushes each store update into the UI and keeps it as oldState,
 * which the click handlers read later. A second subscriber watches only the companies slice and
 * refreshes branding. Analytics events are dispatched as store actions.
 */
package com.britenix.b4work.newcode.presentation.profile

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.redux.ProfileFullViewModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetProfileAction
import com.britenix.b4work.domain.redux.GetProfileFullAction
import com.britenix.b4work.domain.redux.GetProfileStatusProgressAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.state.CompanyScreen
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.state.hasAlerts
import com.britenix.b4work.newcode.presentation.alerts.main.AlertsViewState
import com.britenix.b4work.newcode.presentation.alerts.main.alertsState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.getUserName
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

class ProfilePresenter(override var ui: Contract?, private val store: Store<RState>) :
    RPresenter<ProfilePresenter.Contract, RState>(ui, store) {

    /**
     * Reacts only to changes in the companies slice and ignores its content, so branding refresh
     * is separate from the full render in newState.
     */
    private val companySubscriber = object : StoreSubscriber<CompanyScreen> {
        override fun newState(state: CompanyScreen) {
            this@ProfilePresenter.ui?.refreshBranding()
        }
    }

    /**
     * ui is nullable, so while no view is attached each call is skipped but oldState is still
     * updated.
     */
    override fun newState(state: RState) {
        ui?.showLoading(state.loading)
        // Render and sections run only once their data is loaded; a null profile or profileFull
        // leaves the current display unchanged.
        state.profile.profile?.also { ui?.render(it) }
        state.profile.profileFull?.apply {
            ui?.showSections(this)
            if (this.candidateCv.isNotEmpty()) {
                ui?.showDocumentCvContent()
            } else {
                ui?.showDocumentCvEmpty()
            }
            if (this.candidateCvAdditional.isNotEmpty()) {
                // Passes the number of additional documents, e.g. 2 entries shows a count of 2.
                ui?.showDocumentAdditionalContent(this.candidateCvAdditional.size)
            } else {
                ui?.showDocumentAdditionalEmpty()
            }
        }

        ui?.toggleAlertBadge(state.alertsState.showBadge)
        // A null selected company id is passed on as is, and hasAlerts decides what that means.
        ui?.toggleAlerts(state.alertsState.hasAlerts(state.companies.selectedCompany?.companyId))
        ui?.updatedNpsCard(
            company = state.companies.selectedCompany,
            npsRequestSize = state.npsState.pendingNpsSize
        )
        // Set last, so onFaqClicked and npsClicked read the same state that was just rendered.
        oldState = state
    }

    override fun subscribe() {
        super.subscribe()
        // skipRepeats stops a call when the selected companies slice equals the previous one, so
        // branding is not redrawn for unrelated store updates.
        store.subscribe(companySubscriber) { subscription -> subscription.select { state -> state.companies }.skipRepeats() }
        // Dispatched after both subscriptions exist, so the results of these requests reach
        // newState and the company subscriber.
        dispatch(RequestCompanyStatusAction)
        dispatch(GetProfileAction)
        dispatch(GetProfileFullAction)
        dispatch(GetProfileStatusProgressAction)
        dispatch(RequestSelectorInformationAction)
    }

    override fun unSubscribe() {
        // Removed before the base unsubscribe so the company subscriber stops calling ui as well.
        store.unsubscribe(companySubscriber)
        super.unSubscribe()
    }

    /**
     * Selects the whole state, so newState runs on any store change.
     */
    override fun selector(state: RState): RState = state


    fun onSettingsClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("settings_clicked")))
        ui?.goToSettings()
    }

    fun onFaqClicked() {
        // Before the profile loads, both values fall back to empty strings.
        ui?.showProfileFaq(
            userName = oldState.profile.profile?.getUserName() ?: "",
            email = oldState.profile.profile?.contact?.email ?: ""
        )
    }

    fun notificationsClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("notification_history_clicked")))
    }

    fun trackAlertClicked() {
        // Reads the live store state, not oldState; any value other than ALERTS counts as the
        // all-companies case.
        if (store.state.companies.alertsState != AlertsViewState.ALERTS) {
            dispatchEvent("alerts_section_all_companies_clicked")
        } else {
            dispatchEvent("alerts_section_company_clicked")
        }
    }

    fun npsClicked() {
        // The default company sends the all-companies event with no company id; otherwise the
        // selected id, which may be null, is attached.
        if (this.oldState.companies.isDefaultCompany){
            dispatch(
                AnalyticsAction.SendEvent(Event("nps_all_companies_section_button_clicked"))
            )
        } else {
            dispatch(
                AnalyticsAction.SendEvent(
                    Event("nps_company_section_button_clicked")
                        .with("company", this.oldState.companies.selectedCompany?.companyId)
                )
            )
        }
    }

    /**
     * Methods the profile screen implements; the presenter calls them only through the nullable
     * ui.
     */
    interface Contract : RPresenter.View {
        fun render(profile: ProfileDto)
        fun showSections(profile: ProfileFullViewModel)
        fun goToSettings()
        fun refreshBranding()
        fun showDocumentAdditionalContent(count: Int)
        fun showDocumentAdditionalEmpty()
        fun showDocumentCvContent()
        fun showDocumentCvEmpty()
        fun toggleAlertBadge(showBadge: Boolean)
        fun toggleAlerts(hasAlerts: Boolean)
        fun showProfileFaq(userName: String, email: String)
        fun updatedNpsCard(company: CompanyUngruped?, npsRequestSize: Int)
    }
}
