/*
 * Folds each action into the offer feed screen state: filters, keyword search history, sort, the
 * paged offer list, loading flags and the clicked position. The branches are tested in order, the
 * first match wins, and actions that match none return the state unchanged. Filter, keyword and
 * sort changes set OfferState.LOADING. Page results then set CONTENT or EMPTY depending on whether
 * the resulting list is empty. RemoveFeedItemAction removes the item at itemClickedPosition, so
 * that position must first be recorded by UpdateFeedPositionAction or DiscardSuccessAction.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.DiscardSuccessAction
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.ITAAcceptSuccessAction
import com.britenix.b4work.domain.redux.LoadMoreOfferAction
import com.britenix.b4work.domain.redux.LoadOfferErrorAction
import com.britenix.b4work.domain.redux.LoadedSearchHistory
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.OfferPreviewLoadedAction
import com.britenix.b4work.domain.redux.PageLoadedAction
import com.britenix.b4work.domain.redux.RemoveAllFilterAction
import com.britenix.b4work.domain.redux.RemoveFeedItemAction
import com.britenix.b4work.domain.redux.RemoveItemOfferLoadedAction
import com.britenix.b4work.domain.redux.RemoveSearchHistoryItem
import com.britenix.b4work.domain.redux.ResetOfferAction
import com.britenix.b4work.domain.redux.UpdateApplicationIdAction
import com.britenix.b4work.domain.redux.UpdateFeedPositionAction
import com.britenix.b4work.domain.redux.UpdateOfferFiltersAction
import com.britenix.b4work.domain.redux.removeCompanyOfferItem
import com.britenix.b4work.domain.redux.state.OfferScreen
import com.britenix.b4work.domain.redux.state.OfferState

import org.rekotlin.Action

/**
 * Caps the keyword search history, which keeps the newest keyword first.
 */
const val SEARCH_HISTORY_SIZE = 4

fun feedReducer(action: Action, state: OfferScreen): OfferScreen = when {
    action is UpdateApplicationIdAction -> state.copy(appliedId = action.id)
    // Logout and account deletion replace the whole screen with defaults, so filters, history,
    // sort and offers are all dropped.
    action is LogoutAction || action is DeleteAccountAction -> OfferScreen()
    action is HomeCompanyDataByIdLoadedAction || action is ITAAcceptSuccessAction -> state.copy(
        offers = listOf(),
        state = OfferState.EMPTY
    )
    action is ResetOfferAction.GetOffersAction -> state.copy(state = OfferState.REFRESH)
    action is ResetOfferAction.RemoveFilterAction -> state.copy(
        filterParams = if (action.key != TaxonomyType.COUNTRY.value) {
            state.filterParams.filter { it.key != action.key }
        } else {
            state.filterParams.filter { it.key != action.key && it.key != TaxonomyType.PROVINCE.value }
        },
        state = OfferState.LOADING
    )
    // Map plus replaces an existing "keyWords" entry. A blank keyword still sets that filter but
    // is turned into null and left out of the history. For example, history [a,b,c,d] with keyword
    // "b" becomes [b,a,b,c,d], then [b,a,c,d] after distinct, then stays at 4 after take.
    action is ResetOfferAction.FilterByKeywordAction -> state.copy(
        filterParams = state.filterParams.plus("keyWords" to FilterParam(label = action.keyword)),
        searchHistory = listOf(action.keyword.takeIf(String::isNotBlank))
            .plus(state.searchHistory)
            .filterNotNull()
            .distinct()
            .take(SEARCH_HISTORY_SIZE),
        state = OfferState.LOADING
    )
    // The location comes from the sort, so a null sort clears the location as well.
    action is ResetOfferAction.UpdateSort -> state.copy(
        location = action.sort?.location,
        sortFilter = action.sort,
        state = OfferState.LOADING
    )
    action is LoadedSearchHistory -> state.copy(searchHistory = action.items)
    // List minus removes only the first equal entry, which is enough here because the keyword
    // branch keeps the history distinct.
    action is RemoveSearchHistoryItem -> state.copy(searchHistory = state.searchHistory.minus(action.item))
    action is RemoveAllFilterAction -> state.copy(filterParams = mapOf())
    // When shouldShowEmpty is true the page replaces the list; otherwise it is appended to the
    // existing offers. For example, 10 existing offers plus an appended empty page gives CONTENT,
    // while a replacing empty page gives EMPTY.
    action is PageLoadedAction -> state.copy(
        offers = if (action.shouldShowEmpty) action.items else state.offers.plus(action.items),
        currentPage = action.page,
        loadingMoreOffers = false,
        state = if (action.shouldShowEmpty) {
            if (action.items.isNotEmpty()) OfferState.CONTENT else OfferState.EMPTY
        } else if ((state.offers + action.items).isNotEmpty()) OfferState.CONTENT else OfferState.EMPTY
    )
    // Cleared again by either a loaded page or a load error, so the more-loading indicator cannot
    // stay stuck on after a failure.
    action is LoadMoreOfferAction -> state.copy(loadingMoreOffers = true)
    action is LoadOfferErrorAction -> state.copy(loadingMoreOffers = false)
    // Replaces the list and page outright instead of appending.
    action is RemoveItemOfferLoadedAction -> state.copy(
        currentPage = action.page,
        offers = action.items,
        state = if (action.items.isNotEmpty()) OfferState.CONTENT else OfferState.EMPTY
    )
    // Resets paging to the first page but leaves OfferState as it was.
    action is UpdateOfferFiltersAction -> state.copy(filterParams = action.filterParams, currentPage = 0)
    action is DiscardSuccessAction -> state.copy(itemClickedPosition = action.position)
    action is UpdateFeedPositionAction -> state.copy(itemClickedPosition = action.position)
    // The offers list and the state are both derived from the same removal at itemClickedPosition.
    // The state is EMPTY once the last item is gone.
    action is RemoveFeedItemAction -> state.copy(
        offers = state.offers.removeCompanyOfferItem(state.itemClickedPosition),
        state = state.offers.removeCompanyOfferItem(state.itemClickedPosition).run {
            if (isNotEmpty()) OfferState.CONTENT else OfferState.EMPTY
        }
    )
    // Preview offers are stored separately and do not touch the paged list or its state.
    action is OfferPreviewLoadedAction -> state.copy(previewOffers = action.items)
    else -> state
}
