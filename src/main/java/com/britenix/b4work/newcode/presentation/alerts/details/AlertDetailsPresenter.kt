/*
 * Presents the offers of one alert and reacts to store updates by rendering either an empty view
 * or the offer list. Each new state is also compared with the previously stored `oldState` to run
 * apply and discard animations only when the animation value changes. User actions reach the store
 * as dispatched actions, and the view is reached through `Contract`, whose `getCurrentId` chooses
 * which alert's pagination is rendered.
 */
package com.britenix.b4work.newcode.presentation.alerts.details

import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.DiscardOfferAction
import com.britenix.b4work.domain.redux.RemoveFeedItemAction
import com.britenix.b4work.domain.redux.RequestAlertOffersAction
import com.britenix.b4work.domain.redux.UpdateApplicationIdAction
import com.britenix.b4work.domain.redux.UpdateDiscardFlagAction
import com.britenix.b4work.domain.redux.UpdateFeedPositionAction
import com.britenix.b4work.domain.redux.UpdateLocalAlertsBadge
import com.britenix.b4work.domain.redux.state.AlertOfferPagination
import com.britenix.b4work.domain.redux.state.ApplyAnimation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.redux.state.inLastPage
import com.britenix.b4work.domain.redux.state.noResults
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyPresenter
import com.britenix.b4work.newcode.presentation.extensions.getCompanyId
import org.rekotlin.Store

class AlertDetailsPresenter(ui: Contract, private val store: Store<RState>) :
    ApplyPresenter<AlertDetailsPresenter.Contract>(ui, store) {

    interface Contract : ApplyPresenter.Contract {
        fun getCurrentId(): String
        fun renderOffers(offers: List<Offer>)
        fun renderEmptyView(baseColor: String)
        fun showDiscardDialog(id: String, position: Int)
        fun onDiscardSuccess(position: Int)
    }

    override fun selector(state: RState) = state

    /**
     * `oldState` is assigned only at the end, so both animation handlers compare against the
     * previous state rather than this one.
     */
    override fun newState(state: RState) {
        super.newState(state)
        state.alertsState.alertOffers[ui?.getCurrentId()]?.let { pagination ->
            if (pagination.noResults) {
                // Falls back to a fixed dark grey when no company is selected or it has no base
                // color.
                val baseColor = state.companies.selectedCompany?.baseColor
                    ?: "#303030"
                ui?.renderEmptyView(baseColor)
            } else {
                ui?.renderOffers(getOffersWithFooter(pagination))
            }
        }

        // Runs the shared apply handling with the clicked position and feed size from this state.
        handleOfferApplied(
            state.feedOffer.itemClickedPosition,
            state.applyAnimation,
            state.feedOffer.offers.size
        )
        handlerOfferDiscard(
            state.applyAnimation,
            state.feedOffer.itemClickedPosition,
            state.feedOffer.offers.size
        )

        ui?.showLoading(state.loading)
        oldState = state
    }

    override fun applyOffer(offer: Offer) {
        super.applyOffer(offer)
        ui?.showKQ(offer.nombreEmpresa, offer.name, offer.id, companyId = offer.companyId)
    }

    override fun removeItem() {
        dispatch(RemoveFeedItemAction(getCompanyId(oldState)))
    }

    override fun updateItemPosition(position: Int) {
        dispatch(UpdateFeedPositionAction(position))
    }

    fun refreshOffersIfNeeded(currentId: String) {
        dispatch(UpdateLocalAlertsBadge(currentId))
        // `!= false` is true both when this alert has no pagination yet (null) and when it has no
        // results, so the first load and empty alerts fetch page 0; loaded alerts with results are
        // left as they are.
        if (store.state.alertsState.alertOffers[currentId]?.let {
                it.noResults
            } != false) {
            refreshOffers(currentId)
        }
    }

    fun refreshOffers(currentId: String) {
        dispatch(RequestAlertOffersAction(currentId, 0))
    }

    fun loadMoreFrom(alertId: String, position: Int) {
        // For example, with `currentPage` 2 and `maxPages` 4 the next page is 3 and is requested;
        // with `currentPage` 3 the next page 4 is not below 4, so nothing is sent. Requests are
        // also skipped while loading is shown, which avoids duplicate page requests.
        val nextPage = getNextPage(alertId, position)
        if (nextPage < (store.state.alertsState.alertOffers[alertId]?.maxPages ?: 0) &&
            !store.state.loading
        ) {
            dispatch(RequestAlertOffersAction(alertId, nextPage))
        }
    }

    fun onApplyClicked(job: Offer, position: Int) {
        dispatchEvent("alerts_company_see_alert_offer_applied")
        // Position and application id are dispatched before the shared apply flow so later states
        // refer to this offer.
        updateItemPosition(position)
        dispatch(UpdateApplicationIdAction(job.id))
        onApplyClicked(job)
    }

    fun onDiscardClicked(id: String, position: Int) {
        // When the dialog flag is set the user confirms first; otherwise the offer is discarded
        // straight away.
        if (oldState.popupState.discardDialog) {
            ui?.showDiscardDialog(id, position)
        } else {
            dispatch(DiscardOfferAction(position, id))
        }
    }

    fun onDiscardDialogClicked(jobId: String, position: Int) {
        // The flag update is dispatched before the discard.
        dispatch(UpdateDiscardFlagAction())
        dispatch(DiscardOfferAction(position, jobId))
    }

    private fun handlerOfferDiscard(
        animation: ApplyAnimation,
        itemClickedPosition: Int,
        offerSize: Int
    ) {
        // Fires only on the state where the animation changes to `Discard`, so later states that
        // still hold it do not remove another item.
        if (animation != oldState.applyAnimation && animation is ApplyAnimation.Discard) {
            showDiscardAnimation(itemClickedPosition, offerSize)
        }
    }

    private fun showDiscardAnimation(itemClickedPosition: Int, numOffers: Int) {
        // The bounds check ensures a position outside `0 until numOffers` triggers neither the
        // view callback nor a removal.
        if (isOfferClickedPositionInRange(itemClickedPosition, numOffers)) {
            ui?.onDiscardSuccess(itemClickedPosition)
            removeItem()
        }
    }

    private fun getNextPage(alertId: String, currentPosition: Int) =
        if (currentPosition == 0) {
            0
        } else {
            store.state.alertsState.alertOffers[alertId]?.currentPage?.plus(1) ?: 0
        }

    fun trackEmptyButton() {
        dispatchEvent("alerts_company_see_alert_empty_button_clicked")
    }

    fun trackFooterClicked() {
        dispatchEvent("alerts_company_see_alerts_feed_end_clicked")
    }

    /**
     * Creates a copy of offers and if all the offers have been retrieved then adds a footer.
     */
    private fun getOffersWithFooter(pagination: AlertOfferPagination): List<Offer> =
        if (pagination.inLastPage) {
            // The footer is a default `Offer()` appended after the real offers.
            pagination.offers + Offer()
        } else {
            pagination.offers
        }

    private fun isOfferClickedPositionInRange(itemClickedPosition: Int, offerSize: Int): Boolean {
        return itemClickedPosition >= 0 && itemClickedPosition < offerSize
    }
}
