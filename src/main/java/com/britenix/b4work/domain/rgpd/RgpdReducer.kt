/*
 * Pure reducer that maps each Rgpd action to a new RgpdState: Get yields Loading, GetEmpty yields
 * Empty, and GetSuccess wraps its model in Content.
 */
package com.britenix.b4work.domain.rgpd

import org.rekotlin.Action

fun rgpdReducer(action: Action, state: RgpdState): RgpdState {
    var ref = state
    when(action){
        is RgpdAction.Get -> {
            ref = RgpdState.Loading
        }
        is RgpdAction.GetEmpty -> {
            ref = RgpdState.Empty
        }
        is RgpdAction.GetSuccess -> {
            ref = RgpdState.Content(action.model)
        }
    }

    // Any other action returns the incoming state unchanged, because ref starts as state.
    return ref
}
