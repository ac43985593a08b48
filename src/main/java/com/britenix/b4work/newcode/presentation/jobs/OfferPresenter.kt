/*
 * Drives the job-offer feed screen from a redux store: each new RState is compared with the
 * previous one to decide which view panels to show, which filter tags to draw, whether to scroll
 * back to the top and whether to request alerts and offers again. User actions from the view are
 * turned into store actions, with a few going first to analytics. Panel switching runs in a
 * coroutine on the lifecycle scope, and each new state cancels the one before it. Every comparison
 * reads oldState, which newState overwrites only as its last step.
 */
package com.britenix.b4work.newcode.presentation.jobs

import androidx.lifecycle.LifecycleCoroutineScope

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.offers.OfferSortModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.DiscardOfferAction
import com.britenix.b4work.domain.redux.LoadMoreOfferAction
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.RemoveAllFilterAction
import com.britenix.b4work.domain.redux.RemoveFeedItemAction
import com.britenix.b4work.domain.redux.RemoveSearchHistoryItem
import com.britenix.b4work.domain.redux.RequestAlertsAction
import com.britenix.b4work.domain.redux.ResetOfferAction
import com.britenix.b4work.domain.redux.UpdateApplicationIdAction
import com.britenix.b4work.domain.redux.UpdateDiscardFlagAction
import com.britenix.b4work.domain.redux.UpdateFeedPositionAction
import com.britenix.b4work.domain.redux.state.ApplyAnimation
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.OfferScreen
import com.britenix.b4work.domain.redux.state.OfferState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.state.hasAlerts
import com.britenix.b4work.newcode.common.OffersSortEnum
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyPresenter
import com.britenix.b4work.newcode.presentation.extensions.getCompanyId

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.rekotlin.Store

class OfferPresenter(
    override var ui: Contract?,
    private val store: Store<RState>,
    private val scope: LifecycleCoroutineScope
) : ApplyPresenter<OfferPresenter.Contract>(ui, store) {

    /**
     * Pending panel update; replaced on every state so only the latest state's delays and panel
     * changes finish.
     */
    private var job: Job? = null
    /**
     * Last sort chosen by the user, reused when offers are requested again after a company or
     * filter change; null until updateSort is called.
     */
    private var sort: OfferSortModel? = null

    // Forces alerts and offers to be requested on the next state; reset when the view is created.
    private var isFirstTime: Boolean = true

    /**
     * Handles every store update; the order matters because all helpers below compare against
     * oldState before it is replaced at the end.
     */
    override fun newState(state: RState) {
        super.newState(state)

        // Cancelling stops an earlier state's pending delay from switching panels after a newer
        // state has already arrived.
        job?.cancel()
        job = scope.launch {
            when (state.feedOffer.state) {
                OfferState.LOADING,
                OfferState.NONE -> {
                    ui?.hideEmptyView()
                    ui?.hideRefresh()
                    ui?.hideContent()
                    ui?.showSkeleton()
                }
                OfferState.EMPTY -> {
                    // The comparison reads oldState when the coroutine body runs, and newState
                    // overwrites oldState at its end. The pause happens only when the feed has
                    // just entered EMPTY.
                    if (state.feedOffer.state != oldState.feedOffer.state) {
                        delay(600)
                    }
                    ui?.hideSkeleton()
                    ui?.hideRefresh()
                    ui?.hideContent()
                    ui?.showEmptyView()
                }
                OfferState.CONTENT -> {
                    if (state.feedOffer.state != oldState.feedOffer.state) {
                        // The list is handed over before the 1200 ms pause, so it can fill while
                        // the skeleton is still shown; repeated CONTENT states skip both.
                        ui?.submitList(state.feedOffer.offers)
                        delay(1200)
                    }
                    ui?.hideSkeleton()
                    ui?.hideRefresh()
                    ui?.hideEmptyView()
                    ui?.showContent()
                }
                OfferState.REFRESH -> {
                    ui?.hideSkeleton()
                    ui?.hideEmptyView()
                    ui?.showContent()
                    ui?.showRefresh()
                }
            }
        }

        val feedOffer = state.feedOffer

        if (oldState.navigation != state.navigation) handleNavigation(state.navigation)

        handleFeedOffersState(feedOffer, state.companies.selectedCompany)

        ui?.updateSearchHistory(feedOffer.searchHistory.map { SearchHistoryItem(it) })

        handleOfferApplied(feedOffer.itemClickedPosition, state.applyAnimation, feedOffer.offers.size)
        handlerOfferDiscard(state.applyAnimation, feedOffer.itemClickedPosition, feedOffer.offers.size)

        // Reads store.state rather than the state argument.
        if (shouldScrollToStart(store.state)) ui?.scrollToStart()

        // Alerts and offers are refetched on a filter or company change, or once after the view is
        // created.
        if (shouldRequestOffers(state) || isFirstTime) {
            isFirstTime = false
            dispatch(RequestAlertsAction)
            dispatch(ResetOfferAction.UpdateSort(getCompanyId(state), sort))
        }

        val selectedCompany = store.state.companies.selectedCompany
        // Alert creation stays hidden when no company is selected, the company has no alerts, or
        // it is the default company.
        val companyHasAlerts = selectedCompany != null
                && state.alertsState.hasAlerts(selectedCompany.companyId)
                && !selectedCompany.isDefault
        ui?.hideAlertCreation(!companyHasAlerts)

        oldState = state
    }

    override fun selector(state: RState): RState {
        return state
    }

    /**
     * Sends the feed-specific analytics event before the shared apply flow in the parent.
     */
    override fun onApplyClicked(job: Offer) {
        dispatch(AnalyticsAction.SendEvent(Event("Offer_applied_bi_from_feed")))
        super.onApplyClicked(job)
    }

    private fun handleFeedOffersState(offerScreen: OfferScreen, selectedCompany: CompanyUngruped?) {
        ui?.setFilterIconColor(offerScreen.filterParams.isNotEmpty())

        if (offerScreen.filterParams.isEmpty()) {
            ui?.removeTags()
        } else {
            // Keywords are drawn in the search field rather than as tags, so that key is left out
            // here.
            ui?.addFilterTags(offerScreen.filterParams.filter { (key, _) -> key != "keyWords" })
        }

        // With no keyword filter, an empty string is passed.
        ui?.addKeywordAndIconColor(offerScreen.filterParams["keyWords"]?.label.orEmpty())

        offerScreen.filterParams[TaxonomyType.DISTANCE.value]?.let {
            // The distance filter is reloaded only when the company or the filter map changed, not
            // on unrelated states.
            if (oldState.companies.selectedCompany != selectedCompany || oldState.feedOffer.filterParams != offerScreen.filterParams) {
                ui?.loadDistanceFilterOffer(it)
            }
        }
    }

    /**
     * Uses != true, so a null new company id counts as a change: old "A" to new null scrolls.
     */
    private fun shouldScrollToStart(state: RState): Boolean =
        state.feedOffer.filterParams != oldState.feedOffer.filterParams
                || state.companies.selectedCompany?.companyId?.equals(oldState.companies.selectedCompany?.companyId) != true

    /**
     * Uses == false, so a null new company id does not count: old "A" to new null does not
     * refetch, unlike shouldScrollToStart.
     */
    private fun shouldRequestOffers(state: RState): Boolean =
        oldState.feedOffer.filterParams != state.feedOffer.filterParams
                || state.companies.selectedCompany?.companyId?.equals(oldState.companies.selectedCompany?.companyId) == false

    private fun handleNavigation(navigation: Navigation) {
        // Acknowledges this navigation request by dispatching NavigationDone; other values are
        // ignored here.
        if (navigation == Navigation.ApplyDiscardEmpty) dispatch(NavigationAction.NavigationDone)
    }

    fun removeFilter(key: String) {
        dispatch(ResetOfferAction.RemoveFilterAction(getCompanyId(oldState), key))
    }

    fun onShareClicked(offer: Offer) {
        ui?.shareOffer(offer.name, offer.nombreEmpresa)
    }

    /**
     * Stores the tapped position and the application id before the apply flow runs, so later
     * handling can find the item.
     */
    fun onApplyClicked(job: Offer, position: Int) {
        updateItemPosition(position)
        dispatch(UpdateApplicationIdAction(job.id))
        onApplyClicked(job)
    }

    override fun updateItemPosition(position: Int) {
        dispatch(UpdateFeedPositionAction(position))
    }

    override fun applyOffer(offer: Offer) {
        super.applyOffer(offer)

        ui?.showKQ(
            companyName = offer.nombreEmpresa,
            title = offer.name,
            id = offer.id,
            companyId = offer.companyId
        )
    }

    fun onDiscardClicked(id: String, position: Int) {
        // The popupState flag decides whether the user must confirm first or the discard is sent
        // at once.
        if (oldState.popupState.discardDialog)
            ui?.showDiscardDialog(id, position)
        else
            dispatch(DiscardOfferAction(position, id))
    }

    fun onDiscardDialogClicked(jobId: String, position: Int) {
        // The flag update is dispatched before the discard itself.
        dispatch(UpdateDiscardFlagAction())
        dispatch(DiscardOfferAction(position, jobId))
    }

    fun onScrollLimitReached() {
        // Skips the request while a load-more is already running, so fast scrolling does not queue
        // duplicate pages.
        if (!store.state.feedOffer.loadingMoreOffers) {
            dispatch(LoadMoreOfferAction(getCompanyId(store.state)))
        }
    }

    fun onRefreshPulled() = getOffers()

    /**
     * The default company id is taken from oldState each time the method is called.
     */
    fun getOffers(companyId: String = getCompanyId(oldState)) {
        dispatch(ResetOfferAction.GetOffersAction(companyId))
    }

    fun updateSort(sort: OfferSortModel) {
        // Kept so that refetches in newState send the same sort.
        this.sort = sort
        dispatch(ResetOfferAction.UpdateSort(getCompanyId(oldState), sort))
    }

    fun onFilterClicked() {
        ui?.goFilterView()
    }

    fun filterByKeyword(it: String) {
        dispatch(ResetOfferAction.FilterByKeywordAction(getCompanyId(oldState), it))
    }

    private fun handlerOfferDiscard(animation: ApplyAnimation, itemClickedPosition: Int, offerSize: Int) {
        // Runs only when the animation value has just changed, so the same Discard state never
        // removes the item twice.
        if (animation != oldState.applyAnimation) {
            when (animation) {
                is ApplyAnimation.Discard -> showDiscardAnimation(itemClickedPosition, offerSize)
                else -> Unit
            }
        }
    }

    private fun showDiscardAnimation(itemClickedPosition: Int, offerSize: Int) {
        // Removal is dispatched only after the view is told, and only for a position inside the
        // list; the trimmed list is then submitted.
        if (isOfferClickedPositionInRange(itemClickedPosition, offerSize)) {
            ui?.onDiscardSuccess(itemClickedPosition)
            removeItem()
            ui?.submitList(store.state.feedOffer.offers)
        }
    }

    /**
     * Removes the feed item for the company in oldState; used by the discard animation above.
     */
    override fun removeItem() {
        dispatch(RemoveFeedItemAction(getCompanyId(oldState)))
    }

    fun removeSearchHistoryItem(item: SearchHistoryItem) {
        dispatch(RemoveSearchHistoryItem(item.value))
    }

    fun trackAcceptedPermissions(requestId: Int) {
        // requestId 1 maps to "sort_jobs"; any other value, including 0 or 2, maps to
        // "filter_jobs". The same mapping is used in the four methods below.
        val flow = if (requestId == 1) "sort_jobs" else "filter_jobs"
        Event("b4work_geolocation_permission_accepted").with("flow", flow).also { dispatchEvent(it) }
    }

    fun trackDeniedPermissions(requestId: Int) {
        val flow = if (requestId == 1) "sort_jobs" else "filter_jobs"
        Event("b4work_geolocation_permission_rejected").with("flow", flow).also { dispatchEvent(it) }
    }

    fun trackAcceptedGps(requestId: Int) {
        val flow = if (requestId == 1) "sort_jobs" else "filter_jobs"
        Event("device_geolocation_permission_accepted").with("flow", flow).also { dispatchEvent(it) }
    }

    fun trackDeniedGps(requestId: Int) {
        val flow = if (requestId == 1) "sort_jobs" else "filter_jobs"
        Event("device_geolocation_permission_rejected").with("flow", flow).also { dispatchEvent(it) }
    }

    fun trackDontAskOkModal(requestId: Int) {
        val flow = if (requestId == 1) "sort_jobs" else "filter_jobs"
        Event("b4work_geolocation_permission_disabled_info").with("flow", flow).also { dispatchEvent(it) }
    }

    fun trackSortClicked() {
        dispatchEvent("sort_jobs_clicked")
    }

    fun trackOffersSorted(position: Int) {
        // position is used as an index into the enum's values, so it must be a valid index or the
        // lookup throws.
        val ose = OffersSortEnum.values()[position]
        Event("jobs_sorted").with("value", ose.id).let { dispatchEvent(it) }
    }

    fun resetFilters() {
        dispatch(RemoveAllFilterAction)
    }

    /**
     * Rejects positions outside the current list: with 3 offers only 0, 1 and 2 pass, -1 and 3
     * fail, and an empty list accepts none.
     */
    private fun isOfferClickedPositionInRange(itemClickedPosition: Int, offerSize: Int) =
        itemClickedPosition in 0 until offerSize

    /**
     * View side of the presenter. Every call goes through the nullable ui, so calls made after the
     * view is released are skipped.
     */
    interface Contract : ApplyPresenter.Contract {
        fun addFilterTags(filter: Map<String, FilterParam>)
        fun removeTags()
        fun setFilterIconColor(hasFilter: Boolean)
        fun goFilterView()
        fun loadDistanceFilterOffer(filterParams: FilterParam)
        fun addKeywordAndIconColor(text: String)
        /**
         * true hides the alert creation control, false shows it.
         */
        fun hideAlertCreation(hide: Boolean)
        fun onDiscardSuccess(position: Int)
        fun shareOffer(title: String, company: String)
        fun showDiscardDialog(id: String, position: Int)
        fun submitList(it: List<Offer>)
        fun updateSearchHistory(history: List<SearchHistoryItem>)
        fun scrollToStart()
        fun showSkeleton()
        fun hideSkeleton()
        fun showContent()
        fun hideContent()
        fun showEmptyView()
        fun hideEmptyView()
        fun showRefresh()
        fun hideRefresh()
        fun getSortSpinnerPosition(): Int
    }

    /**
     * Makes the next state after the view is (re)created request alerts and offers again, even if
     * nothing changed.
     */
    fun onViewCreated() {
        isFirstTime = true
    }
}
