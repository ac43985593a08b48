/*
 * Keeps first-time flags, the selected company id, search history and the account token in a
 * LocalRepository, and answers some actions by reading those values back and dispatching the
 * results. Each action first runs its side effect in the when block and is then passed to next.
 * After that, search-history actions are saved from the updated state. Boolean flags are read with
 * a default of true, so a missing key means "show". Tooltip and new-feature keys are built as a
 * prefix, a colon and the item's name, so each item has its own stored flag.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.account.AccountStatusLoaded
import com.britenix.b4work.domain.account.CheckAccountStatusAction
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.DeleteAccountSuccessAction
import com.britenix.b4work.domain.redux.DismissNewFeatureAction
import com.britenix.b4work.domain.redux.DismissTooltipAction
import com.britenix.b4work.domain.redux.FirsTimeLoaded
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.InitHomeAction
import com.britenix.b4work.domain.redux.LoadNewFeatureAction
import com.britenix.b4work.domain.redux.LoadTooltipAction
import com.britenix.b4work.domain.redux.LoadedSearchHistory
import com.britenix.b4work.domain.redux.LoginSuccessAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.LogoutSuccessAction
import com.britenix.b4work.domain.redux.RemoveBadgeNewAction
import com.britenix.b4work.domain.redux.RemoveNewFeatureAction
import com.britenix.b4work.domain.redux.RemoveSearchHistoryItem
import com.britenix.b4work.domain.redux.RemoveTooltipAction
import com.britenix.b4work.domain.redux.RequestBadgeNewAction
import com.britenix.b4work.domain.redux.ResetOfferAction
import com.britenix.b4work.domain.redux.SetBadgeNewAction
import com.britenix.b4work.domain.redux.ShowNewFeatureAction
import com.britenix.b4work.domain.redux.ShowTooltipAction
import com.britenix.b4work.domain.redux.TokenRefreshLoadedAction
import com.britenix.b4work.domain.redux.UpdateAfterApplyFlagAction
import com.britenix.b4work.domain.redux.UpdateApplyFlagAction
import com.britenix.b4work.domain.redux.UpdateDiscardFlagAction
import com.britenix.b4work.domain.redux.UpdateHomeTooltip
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.UpdateVersionCodeAction
import com.britenix.b4work.domain.redux.dto.FirstTimeDto
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.LocalRepository
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class DbMiddleware(private val local: LocalRepository) {

    /**
     * The curried form takes dispatch and a state getter, then next, then the action. Any dispatch
     * calls in the when block are made before next(action) forwards the original action.
     */
    val middleware: Middleware<RState> = { dispatch, state ->
        { next ->
            { action ->

                when {
                    // Writing false marks the home tooltip as seen, because getUserFirstTime reads
                    // this key with a default of true.
                    action is UpdateHomeTooltip -> {
                        local.putGson(HOME_TOOLTIP, false)
                    }
                    // The search history is read with an empty mutable list as the default, so a
                    // fresh install loads no entries.
                    action is InitHomeAction -> {
                        val userTime = getUserFirstTime()
                        dispatch(FirsTimeLoaded(userTime))
                        dispatch(LoadedSearchHistory(local.getGson(SEARCH_HISTORY, mutableListOf<String>())))
                    }
                    action is UpdateAfterApplyFlagAction -> {
                        local.putGson(USER_AFTER_APPLY_POP_UP, false)
                    }
                    // Logout and account deletion use the same cleanup. They differ only in the
                    // success action they dispatch.
                    action is LogoutAction -> {
                        resetUserData()
                        removeAccount()
                        dispatch(LogoutSuccessAction)
                    }
                    action is DeleteAccountAction -> {
                        resetUserData()
                        removeAccount()
                        dispatch(DeleteAccountSuccessAction)
                    }
                    action is UpdateSelectedCompanyAction -> {
                        // Only the company id is stored, not the whole company object.
                        local.putGson(SELECTED_COMPANY_ID, action.company.companyId)
                    }
                    action is UpdateDiscardFlagAction -> {
                        local.putGson(USER_FIRST_TIME_DISCARD, false)
                    }
                    action is UpdateApplyFlagAction -> {
                        // The discard and after-apply flags are only ever set to false here. This
                        // flag instead takes the action's value, so it can be turned back on.
                        local.putGson(USER_FIRST_TIME, action.isFirstTime)
                    }
                    action is UpdateVersionCodeAction -> {
                        local.putGson(USER_FIRST_TIME_VERSION_CODE, action.versionCode)
                    }
                    action is ShowNewFeatureAction -> {
                        // The feature shows only if the stored version code is lower than the
                        // action's and "NEW_FEATURE_SHOWN:<name>" is not true. For example, stored
                        // 3, action 5 and not dismissed dispatches LoadNewFeatureAction, while
                        // stored 5 and action 5 dispatches nothing.
                        if (getVersionCodeInstall(action.versionCode) && !local.getGson("$NEW_FEATURE_SHOWN:" + action.newFeature.name, false))
                            dispatch(LoadNewFeatureAction)
                    }
                    // Setting true makes every later Show check for this feature fail.
                    action is DismissNewFeatureAction -> run {
                        local.putGson("$NEW_FEATURE_SHOWN:" + action.newFeature.name, true)
                    }
                    // Setting false makes the feature eligible again under the rule used for
                    // ShowNewFeatureAction.
                    action is RemoveNewFeatureAction -> run {
                        local.putGson("$NEW_FEATURE_SHOWN:" + action.newFeature.name, false)
                    }
                    action is ShowTooltipAction -> {
                        // This uses the same version-and-flag rule as new features, under the
                        // TOOLTIP_SHOWN prefix.
                        if (getVersionCodeInstall(action.versionCode) && !local.getGson("$TOOLTIP_SHOWN:" + action.tooltip.name, false))
                            dispatch(LoadTooltipAction)
                    }
                    action is DismissTooltipAction -> run {
                        local.putGson("$TOOLTIP_SHOWN:" + action.tooltip.name, true)
                    }
                    action is RemoveTooltipAction -> run {
                        local.putGson("$TOOLTIP_SHOWN:" + action.tooltip.name, false)
                    }
                    action is HomeCompanyDataByIdLoadedAction -> {
                        local.putGson(SELECTED_COMPANY_ID, action.selectedCompanyId)
                    }
                    // A refreshed token is saved the same way as one from login, overwriting
                    // ACCOUNT_TOKEN.
                    action is TokenRefreshLoadedAction -> {
                        saveToken(action.account)
                    }
                    action is LoginSuccessAction -> {
                        saveToken(action.account)
                    }
                    action is CheckAccountStatusAction -> {
                        // The status comes from the stored account, not from the action.
                        getAccountStatus(dispatch)
                    }
                    action is RemoveBadgeNewAction -> {
                        local.putGson(BADGE_FIRST_TIME, false)
                    }
                    action is SetBadgeNewAction -> {
                        local.putGson(BADGE_FIRST_TIME, action.shouldSHow)
                    }
                    action is RequestBadgeNewAction -> {
                        // The read defaults to true, so the badge shows until RemoveBadgeNewAction
                        // or a false SetBadgeNewAction stores false.
                        dispatch(SetBadgeNewAction(local.getGson(BADGE_FIRST_TIME, true)))
                    }
                }

                // Every action is forwarded, including those handled above, so later middleware
                // and reducers still see it.
                next(action)

                // Persist the search history once the reducers have updated it
                if (action is RemoveSearchHistoryItem ||
                    action is ResetOfferAction.FilterByKeywordAction
                ) {
                    // This runs after next so that state() already holds the reducers' new
                    // history. If the state or feedOffer is null, an empty list is written and the
                    // stored history is cleared.
                    local.putGson(SEARCH_HISTORY, state()?.feedOffer?.searchHistory ?: emptyList<String>())
                }
            }
        }
    }

    companion object {
        /**
         * These strings are the storage keys. Renaming one leaves values saved under the old name
         * unreadable.
         */
        const val ACCOUNT_TOKEN = "PREF_KEY_ACCOUNT"

        const val USER_FIRST_TIME = "USER_FIRST_TIME"
        const val USER_FIRST_TIME_DISCARD = "USER_FIRST_TIME_DISCARD"
        const val USER_FIRST_TIME_VERSION_CODE = "USER_FIRST_TIME_VERSION_CODE"
        const val USER_AFTER_APPLY_POP_UP = "USER_AFTER_APPLY_POP_UP"
        const val SELECTED_COMPANY_ID = "SELECTED_COMPANY_ID"
        const val HOME_TOOLTIP = "HOME_TOOLTIP"
        const val SEARCH_HISTORY = "SEARCH_HISTORY"
        /**
         * In this file this key is only written, set to null during reset.
         */
        const val LAST_TOOLTIP_TIME = "LAST_TOOLTIP_TIME"
        const val TOOLTIP_SHOWN = "TOOLTIP_SHOWN"
        const val NEW_FEATURE_SHOWN = "NEW_FEATURE_SHOWN"
        const val BADGE_FIRST_TIME = "BADGE_FIRST_TIME"
    }

    /**
     * Returns true when the stored version code is strictly lower than the given one. With nothing
     * stored the default is 1, so versionCode 2 passes and versionCode 1 does not.
     */
    private fun getVersionCodeInstall(versionCode: Int): Boolean {
        return (local.getGson(USER_FIRST_TIME_VERSION_CODE, 1) < versionCode)
    }

    /**
     * Each missing key reads as true, so a new install shows every first-time prompt.
     */
    private fun getUserFirstTime(): FirstTimeDto {

        val firstTime = local.getGson(USER_FIRST_TIME, true)
        val discardTime = local.getGson(USER_FIRST_TIME_DISCARD, true)
        val afterApplyFlag = local.getGson(USER_AFTER_APPLY_POP_UP, true)
        val homeTooltip = local.getGson(HOME_TOOLTIP, true)

        return FirstTimeDto(
                showApplyAlert = firstTime,
                showDiscard = discardTime,
                showAfterApply = afterApplyFlag,
                showHomeTooltip = homeTooltip
        )
    }

    /**
     * Restores the first-time flags to true, empties the company id and search history, and nulls
     * LAST_TOOLTIP_TIME before calling eraseAll on the repository.
     */
    private fun resetUserData() {
        local.run {
            putGson(USER_FIRST_TIME, true)
            putGson(USER_FIRST_TIME_DISCARD, true)
            putGson(USER_AFTER_APPLY_POP_UP, true)
            putGson(SELECTED_COMPANY_ID, "")
            putGson(HOME_TOOLTIP, true)
            putGson(SEARCH_HISTORY, emptyList<String>())
            putGson(LAST_TOOLTIP_TIME, null)
            eraseAll()
        }
    }

    private fun removeAccount() {
        // An empty token, 0 and NOT_LOGGED form the signed-out account. Storing it means a later
        // getAccountStatus dispatches NOT_LOGGED.
        val account = AccountDto("", 0, Status.NOT_LOGGED)
        AccountEntity.fromDto(account)
        local.putGson(ACCOUNT_TOKEN, account)
    }

    /**
     * The account goes through AccountEntity.fromDto first and is then persisted under
     * ACCOUNT_TOKEN.
     */
    private fun saveToken(token: AccountDto) {
        AccountEntity.fromDto(token)
        local.putGson(ACCOUNT_TOKEN, token)
    }

    /**
     * When nothing is stored, AccountEntity.toDto() supplies the default. The loaded account is
     * passed to AccountEntity.fromDto before its status is dispatched.
     */
    private fun getAccountStatus(dispatch: DispatchFunction) {
        local.getGson(ACCOUNT_TOKEN, AccountEntity.toDto()).let { account ->
            AccountEntity.fromDto(account)
            dispatch(AccountStatusLoaded(account.status))
        }
    }
}
