/*
 * Computes the next NPS slice of the redux state from a dispatched action, replacing only the
 * fields that action carries. Any action not listed returns the input state unchanged. Logout and
 * reset rebuild the state from defaults but carry npsList over.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.redux.GetNpsDataListSuccess
import com.britenix.b4work.domain.redux.GetNpsError
import com.britenix.b4work.domain.redux.GetNpsRequestDataListSuccess
import com.britenix.b4work.domain.redux.GetNpsSuccess
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.NpsResetAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusSuccessAction
import com.britenix.b4work.domain.redux.SendNpsResultSuccess
import com.britenix.b4work.domain.redux.state.NpsState
import org.rekotlin.Action

fun npsReducer(
    action: Action,
    state: NpsState,
): NpsState {
    var nextState = state
    // Logout and NpsResetAction build a fresh NpsState, so every field except npsList takes its
    // constructor default. The previously loaded list survives a logout.
    when (action) {
        is LogoutAction, is NpsResetAction ->
            nextState = NpsState(
                npsList = state.npsList,
            )
        is GetNpsRequestDataListSuccess -> {
            nextState =
                nextState.copy(
                    npsRequestList = action.npsRequestList,
                )
        }
        is GetNpsDataListSuccess -> {
            nextState =
                nextState.copy(
                    npsCompany = action.company,
                    npsList = action.npsList,
                )
        }
        is GetNpsSuccess -> {
            nextState =
                nextState.copy(
                    npsCompany = action.company,
                    nps = action.nps,
                )
        }

        is GetNpsError -> {
            // An error clears company and nps together rather than leaving the values from an
            // earlier GetNpsSuccess in place.
            nextState =
                nextState.copy(
                    npsCompany = null,
                    nps = null,
                )
        }

        is SendNpsResultSuccess -> {
            // npsSent is only ever set to true here; in this reducer it returns to its default
            // only through the logout or reset branch.
            nextState =
                nextState.copy(
                    npsSent = true,
                )
        }

        is RequestCompanyStatusSuccessAction -> {
            // pendingNpsSize comes from the company status count npsRequests, not from the size of
            // npsRequestList.
            nextState =
                nextState.copy(
                    pendingNpsSize = action.companyStatus.npsRequests,
                )
        }
    }
    return nextState
}
