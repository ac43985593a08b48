/*
 * Holds the chosen discard reason and invitation id. On submit, it dispatches an ITARejectAction
 * with the reason's integer code and the free text. On each state update it dismisses the UI once
 * navigation is on the home screen. It recolors the UI when the selected company's base color
 * changes to a non-null value. setInvitationId and onOptionClicked must run before submitReason,
 * or the initial values are sent, for example reason code -1.
 */
package com.britenix.b4work.newcode.presentation.dialogs.discard

import com.britenix.b4work.domain.redux.ITARejectAction
import com.britenix.b4work.domain.redux.state.Navigation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class DiscardItaPresenter(
    override var ui: Contract?,
    store: Store<RState>,
) : RPresenter<DiscardItaPresenter.Contract, RState>(ui, store) {

    var discardReason: DiscardITAReason = DiscardITAReason.NONE
    private var invitationId: String = ""

    fun onOptionClicked(reason: DiscardITAReason) {
        discardReason = reason
    }

    override fun newState(state: RState) {
        super.newState(state)
        if (state.navigation is Navigation.HomeScreen)
            ui?.dismiss()
        // Compares against the previous state kept by the base presenter, so an unchanged color is
        // not reapplied.
        if (state.companies.selectedCompany?.baseColor != null &&
            state.companies.selectedCompany?.baseColor != oldState.companies.selectedCompany?.baseColor) {
            ui?.changeBrandColor(state.companies.selectedCompany!!.baseColor!!)
        }
    }

    override fun selector(state: RState): RState = state

    fun submitReason(reason: String) {
        // Sends the integer code, not the enum, alongside the user's text.
        dispatch(ITARejectAction(invitationId, discardReason.value, reason))
    }

    fun setInvitationId(invitationId: String) {
        this.invitationId = invitationId
    }

    interface Contract : RPresenter.View {
        fun dismiss()
        fun changeBrandColor(color: String)
    }
}
