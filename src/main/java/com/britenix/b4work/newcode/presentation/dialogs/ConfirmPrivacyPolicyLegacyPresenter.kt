/*
 * Connects the privacy-policy dialog to the Redux store. It watches privacyPolicyState and
 * forwards acceptance and errors to the UI. It also dispatches store actions and analytics events
 * when the user confirms or cancels. Confirming only dispatches an update action, and the UI
 * learns of acceptance when a later state reports ACCEPTED.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorManagedAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyUpdateAction
import com.britenix.b4work.domain.redux.RemoveBadgeNewAction
import com.britenix.b4work.domain.redux.UpdateDefaultCompanyAction
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.dialogs.ConfirmPrivacyPolicyLegacyDialog.Companion.ADD_COMPANY_BUTTON

import org.rekotlin.Store

class ConfirmPrivacyPolicyLegacyPresenter(
    ui: Contract,
    store: Store<RState>
) : RPresenter<ConfirmPrivacyPolicyLegacyPresenter.Contract, PrivacyPolicyState>(
    ui,
    store
) {
    override fun selector(state: RState): PrivacyPolicyState = state.privacyPolicyState

    /**
     * Runs for every emitted state, so accepted() fires again for any later state still marked
     * ACCEPTED. An error is shown, then acknowledged by dispatching
     * ConfirmPrivacyPolicyErrorManagedAction.
     */
    override fun newState(state: PrivacyPolicyState) {
        super.newState(state)
        if (state.accepted == PrivacyPolicyState.AcceptedState.ACCEPTED) {
            ui?.accepted()
        }
        if (state.hasError) {
            ui?.showError()
            dispatch(ConfirmPrivacyPolicyErrorManagedAction)
        }
    }

    interface Contract : RPresenter.View {
        fun accepted()
        fun openAddChannel()
        fun close()
        fun showError()
    }

    /**
     * From add-company, the dialog is closed before the add-channel screen opens. Every other
     * origin updates the default company and removes the new badge, then closes.
     */
    fun accepted(from: String) {
        if (from == ADD_COMPANY_BUTTON) {
            ui?.close()
            ui?.openAddChannel()
        } else {
            dispatch(UpdateDefaultCompanyAction)
            dispatch(RemoveBadgeNewAction)
            ui?.close()
        }
    }

    fun confirmPrivacyPolicy(from: String){
        dispatch(ConfirmPrivacyPolicyUpdateAction)

        if (from == ADD_COMPANY_BUTTON) {
            dispatchEvent(
                Event("b4work_privacy_policy_accepted").with("flow", "add _company")
            )
        } else {
            dispatchEvent(
                Event("b4work_privacy_policy_accepted").with("flow", "see_all_companies")
            )
        }
    }

    fun cancelPrivacyPolicy(from: String){
        if (from == ADD_COMPANY_BUTTON) {
            dispatchEvent(
                Event("b4work_privacy_policy_cancelled").with("flow", "add _company")
            )
        } else {
            dispatchEvent(
                Event("b4work_privacy_policy_cancelled").with("flow", "see_all_companies")
            )
        }
    }
}
