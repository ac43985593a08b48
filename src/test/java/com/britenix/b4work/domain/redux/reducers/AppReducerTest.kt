/*
 * Feeds actions through appReducer, starting from RState.init(), and checks the slices of state
 * each action is expected to change: popups, the offer feed, badges and alerts, notifications,
 * privacy policy, selector and channel search, inscriptions and navigation. Actions are folded in
 * the order given, so a later action sees what earlier ones left. Every test builds its own fresh
 * initial state, so no state carries between tests.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.dto.CompanyStatus
import com.britenix.b4work.domain.dto.InscriptionListDto
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.redux.AddChannelSuccessAction
import com.britenix.b4work.domain.redux.BindOnBoardingDataLoaded
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicySuccessAction
import com.britenix.b4work.domain.redux.FirsTimeLoaded
import com.britenix.b4work.domain.redux.InscriptionLoadedAction
import com.britenix.b4work.domain.redux.LoadMoreOfferAction
import com.britenix.b4work.domain.redux.LoginSuccessAction
import com.britenix.b4work.domain.redux.OfferPreviewLoadedAction
import com.britenix.b4work.domain.redux.PageLoadedAction
import com.britenix.b4work.domain.redux.RequestAlertsErrorAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusSuccessAction
import com.britenix.b4work.domain.redux.RequestNotificationsSuccessAction
import com.britenix.b4work.domain.redux.SelectorLoadedAction
import com.britenix.b4work.domain.redux.UpdateApplicationIdAction
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.redux.dto.FirstTimeDto
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.OfferState
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState.AcceptedState
import com.britenix.b4work.domain.redux.state.RState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.rekotlin.Action

class AppReducerTest {

    /**
     * fold threads the state left to right, so reduce(a, b) equals appReducer(b, appReducer(a,
     * RState.init())).
     */
    private fun reduce(vararg actions: Action): RState =
        actions.fold(RState.init()) { state, action -> appReducer(action, state) }

    @Test
    fun firstTimeFlagsReachThePopupsTheyName() {
        // The four flags map in order to applyDialog, discardDialog, afterFistApply and
        // companyTooltip. Alternating true and false means any swapped pair of fields fails an
        // assert.
        val popups = reduce(FirsTimeLoaded(FirstTimeDto(true, false, true, false))).popupState
        assertTrue(popups.applyDialog)
        assertFalse(popups.discardDialog)
        assertTrue(popups.afterFistApply)
        assertFalse(popups.companyTooltip)
    }

    @Test
    fun loginShowsBindOnboardingAndHidesOutsideInscription() {
        // The token and expiry values don't matter here; only the popup state after login is
        // checked.
        val popups = reduce(LoginSuccessAction(AccountDto("t", 0))).popupState
        assertTrue(popups.showBindOnboarding)
        assertFalse(popups.showOutsideInscription)
        assertTrue(popups.showNewFeature)
    }

    @Test
    fun loadedPageEndsLoadingMoreAndSetsPage() {
        // LoadMoreOfferAction runs first, so the page that follows has a loading state to end.
        // Page 2 must become currentPage.
        val feed = reduce(LoadMoreOfferAction("b4work"), PageLoadedAction(listOf(Offer(id = "1")), 2, false)).feedOffer
        assertEquals(2, feed.currentPage)
        assertFalse(feed.loadingMoreOffers)
        assertEquals(OfferState.CONTENT, feed.state)
    }

    @Test
    fun appliedIdAndPreviewAreKept() {
        // Two unrelated feed actions in a row: the preview load must not drop the applied id set
        // by the first action.
        val feed = reduce(UpdateApplicationIdAction("a1"), OfferPreviewLoadedAction(listOf(Offer(id = "2")))).feedOffer
        assertEquals("a1", feed.appliedId)
        assertEquals("2", feed.previewOffers.single().id)
    }

    @Test
    fun companyStatusSetsAlertAndNotificationBadgesAndPendingNps() {
        // One company status updates three slices at once: both badges from its two flags, and the
        // pending NPS count, here 2.
        val state = reduce(RequestCompanyStatusSuccessAction(CompanyStatus(newAlerts = true, unreadNotifications = true, npsRequests = 2), "c1"))
        assertTrue(state.alertsState.showBadge)
        assertTrue(state.notificationsState.showBadge)
        assertEquals(2, state.npsState.pendingNpsSize)
    }

    @Test
    fun alertsTurnedOffAfterTwoActiveStatusesLeaveTheCompanyWithoutAlerts() {
        // Only the first flag varies between statuses for c1. After true, true, false, the last
        // report must remove c1 from companiesWithAlerts.
        val status = { active: Boolean -> RequestCompanyStatusSuccessAction(CompanyStatus(active, false, npsRequests = 0), "c1") }
        assertFalse("c1" in reduce(status(true), status(true), status(false)).alertsState.companiesWithAlerts)
    }

    @Test
    fun failedAlertsRequestSetsError() {
        assertTrue(reduce(RequestAlertsErrorAction).alertsState.hasError)
    }

    @Test
    fun notificationPagesBecomeMaxPages() {
        // The third argument, 5, is expected to become maxPages; only that field is checked.
        assertEquals(5, reduce(RequestNotificationsSuccessAction(emptyList(), false, 5)).notificationsState.maxPages)
    }

    @Test
    fun privacyPolicyAcceptedAndError() {
        // Success and error are each reduced from their own fresh state, so each assert sees only
        // its own action.
        assertEquals(AcceptedState.ACCEPTED, reduce(ConfirmPrivacyPolicySuccessAction).privacyPolicyState.accepted)
        assertTrue(reduce(ConfirmPrivacyPolicyErrorAction).privacyPolicyState.hasError)
    }

    @Test
    fun selectorAndSearchChannelCounts() {
        // Both actions go through one fold, and the count and the flag live in different slices,
        // so both must survive.
        val state = reduce(SelectorLoadedAction(companiesSize = 3), AddChannelSuccessAction("c1"))
        assertEquals(3, state.selectorState.companiesSize)
        assertTrue(state.searchChannelState.channelAlreadySelected)
    }

    @Test
    fun activeInscriptionsAreSortedNewestFirst() {
        // The inscriptions are passed oldest first, so a newest-first result can only come from
        // the reducer sorting them.
        val old = InscriptionViewDto(id = "old", created = 1)
        val new = InscriptionViewDto(id = "new", created = 2)
        val active = reduce(InscriptionLoadedAction(InscriptionListDto(listOf(old, new)), 0)).inscription.activeInscriptions
        assertEquals(listOf("new", "old"), active.inscriptions.map { it.id })
    }

    @Test
    fun bindOnboardingCarriesInscriptionAndBranding() {
        val inscription = InscriptionViewDto(id = "i1")
        // The navigation is compared with assertEquals, so the reducer must carry equal
        // inscription and branding values into it.
        val branding = CompanyBrandingModel("s", "m", "l", "#000000", "#ffffff")
        assertEquals(Navigation.BindOnboarding(inscription, branding), reduce(BindOnBoardingDataLoaded(inscription, branding)).navigation)
    }
}
