/*
 * Connects the store's RGPD slice to the dialog. onViewCreated dispatches a load for a company id.
 * Each new store state goes to showRgpd for content or showEmpty for empty, while loading does
 * nothing. The selector returns the whole state, so any store change reaches newState.
 */
package com.britenix.b4work.newcode.presentation.offerspreview.rgpd

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.rgpd.RgpdAction
import com.britenix.b4work.domain.rgpd.RgpdModel
import com.britenix.b4work.domain.rgpd.RgpdState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class AcceptRGPDPresenter(ui: Contract?, store: Store<RState>) : RPresenter<AcceptRGPDPresenter.Contract, RState>(ui, store) {

	override var ui: Contract? = ui
	var store: Store<RState> = store

	override fun selector(state: RState): RState = state

	interface Contract : RPresenter.View {
		fun showRgpd(model: RgpdModel)
		fun showEmpty()
	}

	override fun newState(state: RState) {
		super.newState(state)
		when (val rgpdState = state.rgpd) {
			is RgpdState.Content ->
				ui?.showRgpd(rgpdState.model)
			is RgpdState.Empty ->
				ui?.showEmpty()
			is RgpdState.Loading -> {
			}
		}
		oldState = state
	}

	fun onViewCreated(companyId: String) {
		dispatch(RgpdAction.Get(companyId))
	}
}
