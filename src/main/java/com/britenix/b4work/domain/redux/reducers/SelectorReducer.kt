/*
 * Stores the company count and not-viewed companies reported by SelectorLoadedAction; every other
 * action returns the selector state unchanged.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.redux.SelectorLoadedAction
import com.britenix.b4work.domain.redux.state.SelectorState
import org.rekotlin.Action

fun selectorReducer(action: Action, selectorState: SelectorState): SelectorState {
    var nextState = selectorState
    when (action) {
        is SelectorLoadedAction -> {
            // Both values are replaced in one copy from the same action, so they always describe
            // the same load.
            nextState =
                nextState.copy(
                    companiesSize = action.companiesSize,
                    notViewedCompanies = action.notViewedCompanies,
                )
        }
    }
    return nextState
}
