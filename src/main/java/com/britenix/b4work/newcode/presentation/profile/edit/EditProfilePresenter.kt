/*
 * Presenter for profile editing that selects the whole RState but ignores every update. It only
 * dispatches analytics events through the store, when the profile is saved or when the email info
 * is tapped.
 */
package com.britenix.b4work.newcode.presentation.profile.edit

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter

import org.rekotlin.Store

class EditProfilePresenter (override var ui: EditProfilePresenter.Contract?, store: Store<RState>) :
    RPresenter<EditProfilePresenter.Contract, RState>(ui, store) {
    /**
     * The whole state is selected and newState is empty, so state changes have no effect here.
     */
    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {}

    fun saveProfile() {
        dispatch(AnalyticsAction.SendEvent(Event("profile_edit")))
    }

    fun onEmailInfoClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("profile_email_info")))
    }

    interface Contract : RPresenter.View
}
