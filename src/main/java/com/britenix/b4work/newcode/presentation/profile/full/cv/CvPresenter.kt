/*
 * Asks for the profile status to be fetched again, by dispatching GetProfileStatusAction, after
 * the CV changes. Its selector hands the whole RState through unchanged.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv

import com.britenix.b4work.domain.redux.GetProfileStatusAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class CvPresenter(
    override var ui: Contract?,
    store: Store<RState>
) : RPresenter<CvPresenter.Contract, RState>(ui, store) {

    interface Contract : RPresenter.View

    fun onCvChanged() {
        dispatch(GetProfileStatusAction)
    }

    override fun selector(state: RState): RState {
        return state
    }
}
