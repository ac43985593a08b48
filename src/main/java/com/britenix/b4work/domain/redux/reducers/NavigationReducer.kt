/*
 * Maps actions to a single pending navigation target. Each matching action replaces whatever
 * target was pending, and NavigationDone resets it to None. Actions that match no branch keep the
 * current target, so a target stays pending until NavigationDone is dispatched.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.redux.ApplyErrorAction
import com.britenix.b4work.domain.redux.ApplySuccessAction
import com.britenix.b4work.domain.redux.BindOnBoardingDataLoaded
import com.britenix.b4work.domain.redux.DeleteAccountSuccessAction
import com.britenix.b4work.domain.redux.ITAAcceptSuccessAction
import com.britenix.b4work.domain.redux.ITARejectSuccessAction
import com.britenix.b4work.domain.redux.InscriptionNotificationLoaded
import com.britenix.b4work.domain.redux.InviteToApplyOfferLoaded
import com.britenix.b4work.domain.redux.LoadNewFeatureAction
import com.britenix.b4work.domain.redux.LoadTooltipAction
import com.britenix.b4work.domain.redux.LoginSuccessAction
import com.britenix.b4work.domain.redux.LogoutSuccessAction
import com.britenix.b4work.domain.redux.NavigationAction
import com.britenix.b4work.domain.redux.OfferNotFoundErrorAction
import com.britenix.b4work.domain.redux.RemoveItemOfferLoadedAction
import com.britenix.b4work.domain.redux.state.Navigation

import org.rekotlin.Action

fun navigationReducer(action: Action, state: Navigation): Navigation = when {
    // Resets to None so that a target is not acted on again by later state updates.
    action is NavigationAction.NavigationDone -> Navigation.None
    action is LogoutSuccessAction -> Navigation.MainActivityToAuth
    action is DeleteAccountSuccessAction -> Navigation.MainActivityToOnboarding
    action is InviteToApplyOfferLoaded -> Navigation.InvateToApplyOfferDetail(action.job, action.invitationId)
    // Only an empty result list changes the target. A non-empty list keeps whatever target was
    // already pending.
    action is RemoveItemOfferLoadedAction -> if (action.items.isEmpty()) Navigation.ApplyDiscardEmpty else state
    // Apply success and apply error both lead to OfferList.
    action is ApplySuccessAction -> Navigation.OfferList
    action is OfferNotFoundErrorAction -> Navigation.OfferNotFound
    action is ApplyErrorAction -> Navigation.OfferList
    // Accepting or rejecting an invitation both go to HomeScreen. The accept action also empties
    // the feed in the feed reducer.
    action is ITARejectSuccessAction -> Navigation.HomeScreen
    action is ITAAcceptSuccessAction -> Navigation.HomeScreen
    // Carries the inscription detail and the status-change flag so the target screen has its data
    // without another lookup.
    action is InscriptionNotificationLoaded -> {
        Navigation.InscriptionNotification(
            inscription = action.inscriptionDetail,
            statusChanged = action.statusChanged
        )
    }
    // Carries the last inscription and branding from the action.
    action is BindOnBoardingDataLoaded -> {
        Navigation.BindOnboarding(
            inscription = action.lastInscription,
            branding = action.branding
        )
    }
    action is LoadNewFeatureAction -> Navigation.NewFeature
    action is LoadTooltipAction -> Navigation.Tooltip
    // Login is the counterpart of the logout branch, which goes from the main activity to auth.
    action is LoginSuccessAction -> Navigation.AuthToMainActivity
    else -> state
}
