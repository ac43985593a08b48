/*
 * Binds the privacy policy dialog to the privacyPolicyState slice of the redux store. Confirming
 * dispatches an update action plus an analytics event, and state changes come back through
 * newState, which tells the UI about acceptance or errors. Cancelling only records an analytics
 * event.
 */
package com.britenix.b4work.newcode.presentation.dialogs.privacypolicy

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorManagedAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyUpdateAction
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState.AcceptedState.ACCEPTED
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class ConfirmPrivacyPolicyPresenter(ui: Contract, store: Store<RState>)
    : RPresenter<ConfirmPrivacyPolicyPresenter.Contract, PrivacyPolicyState>(ui, store) {

    interface Contract : RPresenter.View {
        fun accepted()
        fun close()
        fun onError()
    }

    override fun selector(state: RState): PrivacyPolicyState = state.privacyPolicyState

    /**
     * The two checks are independent, so a state that is both accepted and in error triggers both
     * callbacks.
     */
    override fun newState(state: PrivacyPolicyState) {
        super.newState(state)

        if (state.accepted == ACCEPTED) ui?.accepted()
        if (state.hasError) {
            ui?.onError()
            // Dispatched after the UI shows the error to mark it as handled in the store.
            dispatch(ConfirmPrivacyPolicyErrorManagedAction)
        }
    }

    fun confirmPrivacyPolicy(from: String) {
        dispatch(ConfirmPrivacyPolicyUpdateAction)
        // The flow label is "add _company" only when from equals ADD_COMPANY_BUTTON; for example
        // "all_companies" or an empty string gives "see_all_companies".
        dispatchEvent(Event("b4work_privacy_policy_accepted")
                .with("flow", if (from == ConfirmPrivacyPolicyDialog.ADD_COMPANY_BUTTON) "add _company" else "see_all_companies"))
    }

    fun cancelPrivacyPolicy(from: String) {
        dispatchEvent(Event("b4work_privacy_policy_cancelled")
                .with("flow", if (from == ConfirmPrivacyPolicyDialog.ADD_COMPANY_BUTTON) "add _company" else "see_all_companies"))
    }
}
