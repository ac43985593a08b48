/*
 * Forwards analytics events to the store as SendEvent actions. It passes null as its view, so it
 * works without any UI, and its selector returns the whole state unchanged.
 */
package com.britenix.b4work.newcode.presentation.analytics

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class AnalyticsPresenter(store: Store<RState>) : RPresenter<AnalyticsPresenter.Contract, RState>(null, store) {

    fun track(event: Event) {
        dispatch(AnalyticsAction.SendEvent(event))
    }

    override fun selector(state: RState) = state
    interface Contract : RPresenter.View
}
