/*
 * Marks the home tooltip as seen by dispatching UpdateHomeTooltip to the rekotlin store; the
 * selector passes the whole RState through, and Contract adds nothing to the base view.
 */
package com.britenix.b4work.newcode.presentation.appHome.tooltip

import com.britenix.b4work.domain.redux.UpdateHomeTooltip
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter

import org.rekotlin.Store

class TooltipPresenter(
        ui: Contract,
        store: Store<RState>
) : RPresenter<TooltipPresenter.Contract, RState>(ui, store) {

    override var ui: Contract?  = ui

    interface Contract : RPresenter.View

    fun onTooltipSeen() {
        dispatch(UpdateHomeTooltip)
    }

    override fun selector(state: RState) = state

}
