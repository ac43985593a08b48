/*
 * Reduces channel search actions into the list, paging and loading state. It also maps a search
 * failure to a server error in a separate error slice. A search action sets loading, and either a
 * loaded or an error action clears it. Channel selection is flagged by add success and cleared by
 * reset.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.redux.AddChannelReset
import com.britenix.b4work.domain.redux.AddChannelSuccessAction
import com.britenix.b4work.domain.redux.SearchChannelAction
import com.britenix.b4work.domain.redux.SearchChannelErrorAction
import com.britenix.b4work.domain.redux.SearchChannelLoadedAction
import com.britenix.b4work.domain.redux.state.SearchChannelError
import com.britenix.b4work.domain.redux.state.SearchChannelState
import org.rekotlin.Action

fun searchChannelReducer(action: Action, searchChannelState: SearchChannelState) : SearchChannelState {
    var nextState = searchChannelState
    when (action) {
        is SearchChannelAction -> {
            nextState = nextState.copy(loading = true)
        }
        is SearchChannelLoadedAction -> {
            // With addToCurrentList the new page is appended without removing duplicates, so 20
            // stored plus 20 loaded gives 40. Otherwise the list is replaced, as for a fresh
            // query.
            nextState = nextState.copy(
                channels = if (action.addToCurrentList)
                    searchChannelState.channels + action.channels
                else action.channels,
                currentPage = action.currentPage,
                loading = false
            )
        }
        is AddChannelSuccessAction -> {
            nextState = nextState.copy(channelAlreadySelected = true)
        }
        is AddChannelReset -> {
            nextState = nextState.copy(channelAlreadySelected = false)
        }
        is SearchChannelErrorAction -> {
            nextState = nextState.copy(loading = false)
        }
    }

    return nextState
}


/**
 * Only a search error changes the error state here; this function never clears it, so ServerError
 * stays until something else replaces it.
 */
fun searchChannelErrorReducer(action: Action, state: ErrorState): ErrorState {
    return when (action) {
        is SearchChannelErrorAction -> {
            SearchChannelError.ServerError
        }
        else -> state
    }
}
