/*
 * Presents the home screen by turning Redux store state into calls on a view contract, and user
 * and notification events into dispatched actions. The whole RState arrives through newState,
 * which updates titles, channel counts, brand colour, the tooltip countdown and the notifications
 * badge. It compares each state with the previous one to detect a change of selected company. A
 * second subscriber, added in subscribe and removed in unSubscribe, watches only the navigation
 * slice and opens dialogs or screens. Notification taps enter through handleNotificationAction,
 * which marks them viewed and routes them by type; alert notifications wait in a coroutine until
 * their company is loaded.
 */
package com.britenix.b4work.newcode.presentation.appHome

import android.os.Looper

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.exhaustive
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.home.NewFeature
import com.britenix.b4work.domain.home.Tooltip
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.DismissNewFeatureAction
import com.britenix.b4work.domain.redux.DismissTooltipAction
import com.britenix.b4work.domain.redux.GetBindOnboardingDataAction
import com.britenix.b4work.domain.redux.GetCompanyHomeData
import com.britenix.b4work.domain.redux.GetInscriptionNotificationAction
import com.britenix.b4work.domain.redux.GetInviteToApplyOfferAction
import com.britenix.b4work.domain.redux.GetProfileStatusAction
import com.britenix.b4work.domain.redux.InitHomeAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedAction
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.RefreshTokenAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.ShowNewFeatureAction
import com.britenix.b4work.domain.redux.ShowTooltipAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.AlertsState
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.notNull
import com.britenix.b4work.newcode.presentation.home.WelcomeTooltip
import com.britenix.b4work.newcode.presentation.home.homeSelector
import com.britenix.b4work.newcode.presentation.notifications.NotificationAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

/**
 * The ui is nullable and var, so every view call goes through ?. and simply does nothing while no
 * view is attached; scope runs the coroutine that waits for a company after an alert notification.
 */
class HomeActivityPresenter(override var ui: Contract?, private val store: Store<RState>, private val scope: CoroutineScope) :
    RPresenter<HomeActivityPresenter.Contract, RState>(ui, store) {
    /**
     * Written after each navigation value is handled.
     */
    private var oldNavState: Navigation = Navigation.None

    /**
     * View side of the presenter; goToExplorer is the only member with a default body, an empty
     * one, so implementers may skip it.
     */
    interface Contract : RPresenter.View {
        fun changeTitle(it: String?)
        fun logout()
        fun changeAllCompaniesTitle()
        fun changeBrandColor(color: String)
        fun changeNotViewedChannels(number: Int)
        fun deleteAccount()
        fun resetNavigationStacks()
        fun openInscriptionDetails(inscription: InscriptionViewDto, ratingPopup: Boolean, changeToCompany: Boolean = false)
        fun openCV(profileStatusModel: ProfileStatusModel)
        fun openNewInscriptionDetails(inscriptionId: String, ratingPopup: Boolean)
        fun openOnBoardingDialog(inscription: InscriptionViewDto, branding: CompanyBrandingModel)
        fun openNewFeatureDialog()
        fun startCountDownTooltip(welcomeTooltip: WelcomeTooltip?, timeInMillis: Long)
        fun stopCountDownTooltip()
        fun openTooltip()
        fun goToExplorer() {}
        fun openExplorer()
        fun openProfile()
        fun openEditProfile(profileStatusModel: ProfileStatusModel)
        fun showTooltip(welcomeTooltip: WelcomeTooltip?)
        fun updateChannelsSize(size: Int)
        fun openChannelSelector()
        fun openInviteOfferDetail(offer: Offer, invitationId: String)
        fun openAlerts()
        fun toggleNotificationsBadge(showBadge: Boolean)
    }

    override fun onFirstState(state: RState) {
        // Runs once on the first state from the store, so home initialisation is requested only
        // after the presenter is subscribed.
        dispatch(InitHomeAction)
    }

    fun refreshToken() = dispatch(RefreshTokenAction)

    private fun updateToolTip(
        welcomeTooltip: WelcomeTooltip?,
        accepted: PrivacyPolicyState.AcceptedState,
    ) {
        // The countdown starts only when the selector gave a tooltip, its closedScope is false and
        // the privacy policy is not yet accepted; every other case stops any running countdown.
        if (welcomeTooltip.notNull() && welcomeTooltip?.closedScope == false && accepted == PrivacyPolicyState.AcceptedState.NOT_ACCEPTED) {
            val currentTime = System.currentTimeMillis()
            val tooltipDelay = 90_000L
            // Reads the time stored on the previous pass before overwriting it with the current
            // time, so each call measures the gap since the last one.
            val lastCount = PreferenceHelper.getGson(
                "LAST_TOOLTIP_TIME", currentTime
            )
            PreferenceHelper.putGson("LAST_TOOLTIP_TIME", currentTime)
            // Remaining time of the delay since the tooltip was last shown
            val countDown = tooltipDelay - (currentTime - lastCount)
            ui?.startCountDownTooltip(welcomeTooltip, countDown)
        } else {
            ui?.stopCountDownTooltip()
        }
    }

    override fun newState(state: RState) {
        // The base class runs first; the UI work below reads oldState, the previous state kept
        // across calls.
        super.newState(state)
        val color = state.companies.selectedCompany?.baseColor
        // Off the main thread the method returns before any view call, and oldState is not
        // advanced either, so the next main-thread state is still compared with the last one
        // handled.
        if (Looper.myLooper() != Looper.getMainLooper()) return
        if (state.companies.selectedCompany?.isAllCompanies == true) {
            ui?.changeAllCompaniesTitle()
        } else {
            state.companies.selectedCompany?.companyName?.let {
                ui?.changeTitle(it)
            }
        }
        ui?.changeNotViewedChannels(state.selectorState.notViewedCompanies)
        ui?.updateChannelsSize(state.selectorState.companiesSize)

        // A different selected company clears the navigation stacks and requests fresh status and
        // selector data instead of touching the tooltip; the tooltip logic runs only while the
        // company stays the same.
        if (oldState.companies.selectedCompany != state.companies.selectedCompany) {
            ui?.resetNavigationStacks()
            dispatch(RequestCompanyStatusAction)
            dispatch(RequestSelectorInformationAction)
        } else {
            // Only the default company drives the welcome tooltip countdown; any other company
            // stops it.
            if (state.companies.selectedCompany?.isDefault == true) {
                updateToolTip(homeSelector(state).welcomeTooltip, state.privacyPolicyState.accepted)
            } else {
                ui?.stopCountDownTooltip()
            }
        }

        // The brand colour is pushed only when it differs from the previous company's colour, so
        // repeated states with the same company do not recolour the UI.
        color?.let {
            if (it != oldState.companies.selectedCompany?.baseColor) ui?.changeBrandColor(
                it
            )
        }
        ui?.toggleNotificationsBadge(state.notificationsState.showBadge)
        // Must stay last: every comparison above relies on oldState still holding the previous
        // state.
        oldState = state
    }

    private val AlertsState.alertBadge: Boolean
        get() {
            return showBadge
        }

    /**
     * Each handled destination calls the view and then dispatches NavigationDone to acknowledge
     * it; unlisted destinations fall into the empty else branch and get no acknowledgement.
     */
    private fun handleNavigationState(state: Navigation) {
        return when (state) {
            is Navigation.MainActivityToAuth -> {
                ui?.logout()
                dispatch(NavigationAction.NavigationDone)
            }
            is Navigation.MainActivityToOnboarding -> {
                ui?.deleteAccount()
                dispatch(NavigationAction.NavigationDone)
            }
            is Navigation.BindOnboarding -> {
                ui?.openOnBoardingDialog(
                    state.inscription,
                    state.branding
                )
                dispatch(NavigationAction.NavigationDone)
            }
            is Navigation.NewFeature -> {
                ui?.openNewFeatureDialog()
                dispatch(NavigationAction.NavigationDone)
            }
            is Navigation.Tooltip -> {
                ui?.openTooltip()
                dispatch(NavigationAction.NavigationDone)
            }
            is Navigation.InvateToApplyOfferDetail -> {
                ui?.openInviteOfferDetail(state.currentItem, state.invitationId)
                dispatch(
                    NavigationAction.NavigationDone
                )
            }
            is Navigation.InscriptionNotification -> {
                ui?.openNewInscriptionDetails(state.inscription.inscriptionId, state.statusChanged)
                dispatch(
                    NavigationAction.NavigationDone
                )
            }
            else -> {

            }
        }.also {
            oldNavState = state
        }
    }


    /**
     * Separate subscriber so navigation is handled by its own selection rather than inside the
     * full-state newState.
     */
    private val navigationSubscriber = object : StoreSubscriber<Navigation> {
        override fun newState(state: Navigation) {
            handleNavigationState(state)
        }
    }


    override fun subscribe() {
        super.subscribe()
        // skipRepeats means the handler fires only when the selected navigation value differs from
        // the last one, so an unchanged navigation value is not handled twice.
        store.subscribe(navigationSubscriber) { it.select { state -> state.navigation }.skipRepeats() }
        dispatch(RequestCompanyStatusAction)
    }

    /**
     * Removes the navigation subscriber before the base class unsubscribes, mirroring the order in
     * subscribe.
     */
    override fun unSubscribe() {
        store.unsubscribe(navigationSubscriber)
        super.unSubscribe()
    }

    fun onITANotification(jobNotificationDto: NotificationAction.JobNotificationAction) {
        // The explorer is opened before the offer is requested, so the offer detail has a screen
        // to open over once navigation switches to it.
        ui?.openExplorer()
        dispatch(GetInviteToApplyOfferAction(jobNotificationDto.jobId, jobNotificationDto.invitationId))
    }

    fun getProfileStatus() {
        // Profile status is fetched only while the last known status is not complete.
        if (!oldState.popupState.profileStatus.isComplete) {
            dispatch(GetProfileStatusAction)
        }
    }

    /**
     * Bind onboarding takes priority and suppresses everything else, including the company home
     * data request. Otherwise the new feature dialog wins over the profile tooltip, and neither is
     * shown while showOutsideInscription is set.
     */
    fun getHomeData() {
        if (oldState.popupState.showBindOnboarding) {
            dispatch(GetBindOnboardingDataAction)
        } else {
            if (!oldState.popupState.showOutsideInscription) {
                when {
                    oldState.popupState.showNewFeature -> dispatch(ShowNewFeatureAction(NewFeature.COMPLETE_CV, 247))
                    oldState.popupState.showTooltip -> dispatch(ShowTooltipAction(Tooltip.PROFILE, 247))
                }
            }
            dispatch(GetCompanyHomeData(oldState.companies.selectedCompany))
        }
    }

    fun onInscriptionNotification(notificationAction: NotificationAction) {
        // The boolean tells the inscription request whether the notification came from a status
        // change (true) or a plain inscription notification (false).
        if (notificationAction is NotificationAction.InscriptionNotificationAction) {
            dispatch(
                GetInscriptionNotificationAction(
                    notificationAction.inscriptionId,
                    false
                )
            )
        } else if (notificationAction is NotificationAction.StatusChangedNotification) {
            dispatch(
                GetInscriptionNotificationAction(
                    notificationAction.inscriptionId,
                    true
                )
            )
        }
    }

    fun onHomeTabClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("tab_home")))
    }

    fun onInscriptionsTabClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("tab_inscription")))
    }

    fun onExplorerTabClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("tab_explorer")))
    }

    fun onCompanyTabClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("tab_company")))
    }

    fun onNotificationsTabClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("tab_notification")))
    }

    fun onProfileTabClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("tab_profile")))
    }

    fun onCompanySelectorClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("home_selector_clicked")))
    }

    fun notificationViewed(id: String) {
        dispatch(MarkNotificationAsViewedAction(id))
    }

    /**
     * Same action that subscribe dispatches.
     */
    fun requestNotificationsBadge() = dispatch(RequestCompanyStatusAction)

    /**
     * Selecting the company and opening alerts happen only after waitForCompany returns it, so the
     * alerts screen opens for the notified company.
     */
    fun onAlertAction(action: NotificationAction.AlertNotificationAction) {
        scope.launch {
            val company = waitForCompany(action.companyId)
            company?.let {
                dispatch(UpdateSelectedCompanyAction(it))
                ui?.openAlerts()
            }
        }
    }

    // Suspends until the company with the given id is present in the store
    private suspend fun waitForCompany(companyId: String): CompanyUngruped? {
        // Yields before the first check and after each miss, letting other coroutines run between
        // reads of the store's company list; the loop leaves only by returning a matching company.
        yield()
        while (true) {
            val result = store.state.companies.companies.find { it.companyId == companyId }
            if (result != null) {
                return result
            }
            yield()
        }
    }

    /**
     * Passes the full state through, so newState sees every slice.
     */
    override fun selector(state: RState): RState = state

    fun handleNotificationAction(action: NotificationAction) {
        // Every action, EmptyAction included, is marked viewed before routing.
        notificationViewed(action.id)
        // The when is used as an expression, so each NotificationAction case is listed explicitly.
        when (action) {
            is NotificationAction.InscriptionNotificationAction -> onInscriptionNotification(action)
            is NotificationAction.StatusChangedNotification -> onInscriptionNotification(action)
            is NotificationAction.JobNotificationAction -> onITANotification(action)
            is NotificationAction.OpenProfileAction -> onOpenProfile(action)
            is NotificationAction.NewChannelAction -> onNewChannelAction(action)
            is NotificationAction.AlertNotificationAction -> onAlertAction(action)
            is NotificationAction.EmptyAction -> Unit
        }.exhaustive()
    }

    private fun onOpenProfile(action: NotificationAction.OpenProfileAction) {
        ui?.openProfile()
    }

    private fun onNewChannelAction(action: NotificationAction.NewChannelAction) {
        ui?.openChannelSelector()
    }

    fun trackJobDataIncomplete(profileStatusModel: ProfileStatusModel) {
        // Completion flags are negated, so true means incomplete; the field size counts empty
        // profile fields.
        dispatchEvent(
            Event("job_application_cv_personal_data_incomplete")
                .with("incomplete_cv", !profileStatusModel.isCvCompleted())
                .with("incomplete_profile", !profileStatusModel.isProfileCompleted())
                .with("incomplete_field_size", profileStatusModel.getEmptyProfileFieldSize())
        )
    }

    fun onDismissNewFeature() {
        // Dismissing the new feature immediately queues the profile tooltip, so the two are shown
        // in sequence.
        dispatch(DismissNewFeatureAction(NewFeature.COMPLETE_CV))
        dispatch(ShowTooltipAction(Tooltip.PROFILE, 247))
    }

    fun onDismissTooltip(tooltip: Tooltip) {
        dispatch(DismissTooltipAction(tooltip))
    }

}
