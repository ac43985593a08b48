/*
 * Decides the empty screen's variant and when it should go back to the offer list, based on store
 * state and navigation changes.
 */
package com.britenix.b4work.newcode.presentation.jobs

import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.RemoveAllFilterAction
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class JobEmptyPresenter(override var ui: Contract?, store: Store<RState>)
  : RPresenter<JobEmptyPresenter.Contract, RState>(ui, store) {

  override fun newState(state: RState) {
    super.newState(state)
    ui?.showLoading(state.loading)

    // Handles navigation only when it differs from the state kept in oldState.
    if (oldState.navigation != state.navigation) {
      handleNavigation(state.navigation)
    }

    // Loading or any offers means the list is no longer empty, so the UI returns.
    if (state.loading || state.feedOffer.offers.isNotEmpty()) {
      ui?.goToOfferList()
    }

    oldState = state
  }

  override fun onFirstState(state: RState) {
    // Only ApplyDiscardEmpty picks the apply texts; every other value falls back to the filter
    // texts.
    if (state.navigation == Navigation.ApplyDiscardEmpty) {
      ui?.showApplyEmpty()
    } else {
      ui?.showFilterEmpty()
    }
  }

  private fun handleNavigation(navigation: Navigation) {
    when(navigation) {
      // Marks that navigation done; other values are ignored.
      Navigation.ApplyDiscardEmpty -> dispatch(NavigationAction.NavigationDone)
      else -> Unit
    }
  }

  /**
   * Returns immediately after dispatching, without waiting for offers.
   */
  fun resetFilters() {
    dispatch(RemoveAllFilterAction)
    ui?.goToOfferList()
  }

  override fun selector(state: RState) = state

  interface Contract : RPresenter.View {
    fun goToOfferFilters()
    fun goToOfferList()
    fun showApplyEmpty()
    fun showFilterEmpty()
  }
}
