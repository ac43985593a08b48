/*
 * Serves the development settings screen by exposing every Settings value as the list to show. On
 * request it dispatches store actions that clear a new-feature marker and a tooltip, set the
 * version code to zero and reset popups. selector passes the whole RState through unchanged.
 */
package com.britenix.b4work.newcode.dev.settings.presentation

import com.britenix.b4work.domain.home.NewFeature
import com.britenix.b4work.domain.home.Tooltip
import com.britenix.b4work.domain.redux.RemoveNewFeatureAction
import com.britenix.b4work.domain.redux.RemoveTooltipAction
import com.britenix.b4work.domain.redux.ResetPopupAction
import com.britenix.b4work.domain.redux.UpdateVersionCodeAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.dev.settings.domain.Settings
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class DevSettingsPresenter(override var ui: Contract?, store: Store<RState>) :
    RPresenter<DevSettingsPresenter.Contract, RState>(ui, store) {

    interface Contract : RPresenter.View

    val list: List<Settings>
        get() = Settings.values().toList()

    fun resetCookies() {
        dispatch(RemoveNewFeatureAction(NewFeature.COMPLETE_CV))
        dispatch(RemoveTooltipAction(Tooltip.PROFILE))
        dispatch(UpdateVersionCodeAction(0))
        dispatch(ResetPopupAction)
    }

    /**
     * Subscribers receive the full state rather than a slice of it.
     */
    override fun selector(state: RState) = state
}
