/*
 * Turns settings-screen user actions into store dispatches. Logout and account deletion go out as
 * LogoutAction and DeleteAccountAction, every other method sends a named analytics event, and a
 * language choice also sends the chosen locale. The presenter reads nothing back from the store,
 * so it keeps no state of its own and needs no call order.
 */
package com.britenix.b4work.newcode.presentation.profile.settings

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.account.SendCurrentLocaleAction
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

class SettingsPresenter(override var ui: Contract?, store: Store<RState>) : RPresenter<SettingsPresenter.Contract, RState>(ui, store) {

    /**
     * Left empty, so store updates never reach the view; the screen is driven only by its own
     * calls into this presenter.
     */
    override fun newState(state: RState) {
    }

    /**
     * Passes the whole RState through unselected.
     */
    override fun selector(state: RState) = state


    interface Contract : RPresenter.View


    fun logout() {
        dispatch(LogoutAction)
    }

    fun deleteAccount() {
        dispatch(DeleteAccountAction)
    }


    //Analytics
    fun onLogoutClicked() {
        dispatch(AnalyticsAction.SendEvent(Event(name = "settings_logout_clicked")))
    }

    fun onLogoutSuccess() {
        dispatch(AnalyticsAction.SendEvent(Event(name = "settings_logout_success")))
    }

    fun onLogoutCancel() {
        dispatch(AnalyticsAction.SendEvent(Event(name = "settings_logout_cancel")))
    }

    fun onDeleteClicked() {
        dispatch(AnalyticsAction.SendEvent(Event(name = "settings_delete_account_clicked")))
    }

    fun onDeleteSuccess() {
        dispatch(AnalyticsAction.SendEvent(Event(name = "settings_delete_account_deleted")))
    }

    fun onDeleteCancel() {
        dispatch(AnalyticsAction.SendEvent(Event(name = "settings_delete_account_cancel")))
    }

    fun onShareClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("settings_share_app")))
    }

    fun languageSelectorClicked() {
        dispatch(AnalyticsAction.SendEvent(Event("settings_language_selector_clicked")))
    }

    fun languageSelectorSelected(locale: String?) {
        // For "en_US" language is "en" and region is "US"; for "en" region is null, and a null
        // locale leaves both null.
        val language = locale?.split("_")?.getOrNull(0)
        val region = locale?.split("_")?.getOrNull(1)
        // A null locale falls back to LocaleManager.getLanguage(), while the analytics event below
        // still reports null language and region.
        dispatch(SendCurrentLocaleAction(locale ?: LocaleManager.getLanguage()))
        dispatch(AnalyticsAction.SendEvent(Event("settings_language_selector_language_changed").with("language", language).with("region", region)))
    }

    fun languageSelectorCanceled() {
        dispatch(AnalyticsAction.SendEvent(Event("settings_language_selector_canceled")))
    }
}
