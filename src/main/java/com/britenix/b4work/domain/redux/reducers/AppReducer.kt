/*
 * Builds the whole app state for each dispatched action by handing the action and the previous
 * slice to one reducer per field of RState. Most slice reducers see only the old value of their
 * own slice. The offer feed is the exception: it is first updated by feedReducer, and that result
 * then goes through companyFiltersReducer. The small reducers below follow one pattern: a `when`
 * on the action type returns a fixed Boolean or ApplyAnimation value for the listed actions and
 * hands back the unchanged state for every other action.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.account.authReducer
import com.britenix.b4work.domain.account.CheckEmailActionLoaded
import com.britenix.b4work.domain.account.CheckEmailErrorAction
import com.britenix.b4work.domain.error.errorReducer
import com.britenix.b4work.domain.profile.redux.profileReducer
import com.britenix.b4work.domain.profile.redux.appearance.appearanceReducer
import com.britenix.b4work.domain.profile.redux.avatar.avatarReducer
import com.britenix.b4work.domain.profile.redux.cv.cvReducer
import com.britenix.b4work.domain.redux.ApplySuccessAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyErrorAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicySuccessAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicyUpdateAction
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.DiscardSuccessAction
import com.britenix.b4work.domain.redux.EditAlertAction
import com.britenix.b4work.domain.redux.EditAlertErrorAction
import com.britenix.b4work.domain.redux.EditAlertSuccessAction
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.GetCompanyHomeData
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.HomeDataLoadedAction
import com.britenix.b4work.domain.redux.HomeErrorAction
import com.britenix.b4work.domain.redux.InactiveInscriptionAction
import com.britenix.b4work.domain.redux.InactiveInscriptionLoadedAction
import com.britenix.b4work.domain.redux.InitHomeAction
import com.britenix.b4work.domain.redux.InscriptionDetailLoadedAction
import com.britenix.b4work.domain.redux.InscriptionLoadedAction
import com.britenix.b4work.domain.redux.LoadInscriptionAction
import com.britenix.b4work.domain.redux.LoadMoreOfferAction
import com.britenix.b4work.domain.redux.LoadOfferErrorAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedErrorAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedSuccessAction
import com.britenix.b4work.domain.redux.OfferNotFoundErrorAction
import com.britenix.b4work.domain.redux.PageLoadedAction
import com.britenix.b4work.domain.redux.ProfileLoadedAction
import com.britenix.b4work.domain.redux.RemoveBadgeNewAction
import com.britenix.b4work.domain.redux.RemoveCompanyOfferItem
import com.britenix.b4work.domain.redux.RemoveFeedItemAction
import com.britenix.b4work.domain.redux.RemoveItemOfferLoadedAction
import com.britenix.b4work.domain.redux.RequestAlertOffersAction
import com.britenix.b4work.domain.redux.RequestAlertOffersErrorAction
import com.britenix.b4work.domain.redux.RequestAlertOffersSuccessAction
import com.britenix.b4work.domain.redux.RequestAlertsAction
import com.britenix.b4work.domain.redux.RequestAlertsErrorAction
import com.britenix.b4work.domain.redux.RequestAlertsSuccessAction
import com.britenix.b4work.domain.redux.RequestNotificationErrorAction
import com.britenix.b4work.domain.redux.RequestNotificationsAction
import com.britenix.b4work.domain.redux.RequestNotificationsSuccessAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationErrorAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationSuccessAction
import com.britenix.b4work.domain.redux.ResetOfferAction
import com.britenix.b4work.domain.redux.SelectedCompanyDataLoaded
import com.britenix.b4work.domain.redux.SetBadgeNewAction
import com.britenix.b4work.domain.redux.state.ApplyAnimation
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.rgpd.rgpdReducer

import org.rekotlin.Action

/**
 * Expects a non-null previous state, because `state!!` throws if none is given, so the store must
 * start with an initial RState. Arguments are positional and must stay in the order of the RState
 * constructor. Every slice reducer reads the state from before this action. For example,
 * companyFiltersReducer reads the previously selected company from `state.companies`, not from
 * companyReducer's new result, so it can tell which company the current filters belong to.
 */
fun appReducer(action: Action, state: RState?): RState {
    return RState(
        firstStateReducer(action, state!!.firstState),
        loadingReducer(action, state.loading),
        companyReducer(action, state),
        companyFiltersReducer(action, state.companies, feedReducer(action, state.feedOffer)),
        inscriptionReducer(action, state.inscription),
        profileReducer(action, state.profile),
        navigationReducer(action, state.navigation),
        popReducer(action, state.popupState),
        homeReducer(action, state.home),
        applyAnimationReducer(action, state.applyAnimation),
        offerFilterReducer(action, state.offerFilter),
        cvReducer(action, state.cv),
        avatarReducer(action, state.avatar),
        appearanceReducer(action, state.appearance),
        rgpdReducer(action, state.rgpd),
        errorReducer(action, state.error),
        showBadgeReducer(action, state.showFirstTimeBadge),
        authReducer(action, state.authState),
        policyReducer(action, state.privacyPolicyState),
        notificationReducer(action, state.notificationsState),
        alertsReducer(action, state.alertsState),
        selectorReducer(action, state.selectorState),
        searchChannelReducer(action, state.searchChannelState),
        npsReducer(action, state.npsState),
    )
}

// List of action that will disable the initial loader
fun loadingReducer(action: Action, state: Boolean): Boolean {
    // Request actions switch the loader on and their success or error counterparts switch it off.
    // For example, InitHomeAction gives true and the following HomeDataLoadedAction or
    // HomeErrorAction gives false. Any action not listed leaves the flag as it was. A new request
    // type therefore needs both its start and its completion actions added here, or the loader can
    // stay on.
    return when (action) {
        // First State
        is HomeDataLoadedAction,
        is HomeErrorAction,
        // Panels
        is InscriptionDetailLoadedAction,
        is PageLoadedAction,
        is RemoveItemOfferLoadedAction,
        is DiscardSuccessAction,
        is ApplySuccessAction,
        is GenericErrorAction,
        is LoadOfferErrorAction,
        is OfferNotFoundErrorAction,
        -> false
        // Company
        is SelectedCompanyDataLoaded -> false
        // Profile
        is ProfileLoadedAction -> false
        // Inscriptions
        is InscriptionLoadedAction -> false
        is InactiveInscriptionLoadedAction -> false

        is ConfirmPrivacyPolicySuccessAction -> false
        is ConfirmPrivacyPolicyErrorAction -> false

        is RequestSelectorInformationSuccessAction -> false
        is RequestSelectorInformationErrorAction -> false

        is RequestNotificationsSuccessAction -> false
        is RequestNotificationErrorAction -> false
        is MarkNotificationAsViewedSuccessAction -> false
        is MarkNotificationAsViewedErrorAction -> false

        is CheckEmailErrorAction -> false
        is CheckEmailActionLoaded -> false

        // Alerts
        is RequestAlertsSuccessAction -> false
        is RequestAlertsErrorAction -> false

        // Alerts Offers
        is RequestAlertOffersSuccessAction -> false
        is RequestAlertOffersErrorAction -> false

        is EditAlertSuccessAction -> false
        is EditAlertErrorAction -> false

        is ResetOfferAction -> true
        is GetCompanyHomeData -> true
        is LoadInscriptionAction -> true
        is InactiveInscriptionAction -> true
        is InitHomeAction -> true
        is ConfirmPrivacyPolicyUpdateAction -> true

        is RequestSelectorInformationAction -> true
        is RequestNotificationsAction -> true
        is MarkNotificationAsViewedAction -> true

        is RequestAlertsAction -> true
        is RequestAlertOffersAction -> true
        is EditAlertAction -> true
        is LoadMoreOfferAction -> true
        else -> state
    }
}

// List of action that will trigger the last swip animation
fun applyAnimationReducer(action: Action, state: ApplyAnimation): ApplyAnimation {
    // The Discard or Apply value persists across later unrelated actions until a feed or company
    // item is removed, or the user logs out or deletes the account, which resets it to None.
    return when (action) {
        // Propagate None action
        is RemoveFeedItemAction -> ApplyAnimation.None
        // Logout
        is LogoutAction -> ApplyAnimation.None
        is DeleteAccountAction -> ApplyAnimation.None
        is RemoveCompanyOfferItem -> ApplyAnimation.None
        // Starting the animations
        is DiscardSuccessAction -> ApplyAnimation.Discard
        is ApplySuccessAction -> ApplyAnimation.Apply
        else -> {
            state
        }
    }
}

/**
 * The value of SetBadgeNewAction is taken from the action itself. RemoveBadgeNewAction always
 * clears the flag.
 */
fun showBadgeReducer(action: Action, state: Boolean): Boolean {
    return when (action) {
        is RemoveBadgeNewAction -> false
        is SetBadgeNewAction -> action.shouldSHow
        else -> {
            state
        }
    }
}

// Resets the first state on logout and clears it once the home data is loaded
fun firstStateReducer(action: Action, state: Boolean): Boolean {
    // Logout and account deletion set the flag back to true so the next home load counts as the
    // first one again. A home error also clears it, so a failed first load is not retried as a
    // first load.
    return when (action) {
        is LogoutAction -> true
        is DeleteAccountAction -> true
        is HomeDataLoadedAction -> false
        is HomeCompanyDataByIdLoadedAction -> false
        is HomeErrorAction -> false
        else -> {
            state
        }
    }
}

/**
 * The key string for the keyword filter and the fallback hex colour that Branding.color starts
 * from.
 */
const val FILTER_KEYWORD = "keyWords"
const val BRANDING_DEFAULT_COLOR = "#303030"
