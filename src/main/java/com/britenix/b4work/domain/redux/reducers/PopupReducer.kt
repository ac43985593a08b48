/*
 * Tracks which popups, dialogs and tooltips the app should show, with most actions toggling a
 * single flag. FirsTimeLoaded seeds four flags from a loaded dto. Login turns the onboarding,
 * new-feature and tooltip flags on. Logout or account deletion rebuild the whole state with flags
 * off and a default profile status. Profile actions also store the latest profile status here, and
 * unlisted actions leave the state unchanged.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.domain.redux.BindOnboardingDismissedAction
import com.britenix.b4work.domain.redux.DeleteAccountAction
import com.britenix.b4work.domain.redux.DismissNewFeatureAction
import com.britenix.b4work.domain.redux.DismissOutsideInscriptionAction
import com.britenix.b4work.domain.redux.DismissTooltipAction
import com.britenix.b4work.domain.redux.FirsTimeLoaded
import com.britenix.b4work.domain.redux.LoginSuccessAction
import com.britenix.b4work.domain.redux.LogoutAction
import com.britenix.b4work.domain.redux.ProfileLoadedAction
import com.britenix.b4work.domain.redux.ProfileStatusLoadedAction
import com.britenix.b4work.domain.redux.ResetPopupAction
import com.britenix.b4work.domain.redux.ShowOutsideInscriptionAction
import com.britenix.b4work.domain.redux.UpdateAfterApplyFlagAction
import com.britenix.b4work.domain.redux.UpdateApplyFlagAction
import com.britenix.b4work.domain.redux.UpdateDiscardFlagAction
import com.britenix.b4work.domain.redux.UpdateHomeTooltip
import com.britenix.b4work.domain.redux.state.AppPopupState
import org.rekotlin.Action

fun popReducer(action: Action, state: AppPopupState): AppPopupState {
    var nextState = state

    // The logout branch calls the constructor positionally with false, a default
    // ProfileStatusModel and four more false values. Reordering AppPopupState's parameters would
    // change which flag each value lands in, and fields not passed take their defaults.
    when (action) {
        is LogoutAction, is DeleteAccountAction -> nextState =
            AppPopupState(false, ProfileStatusModel(), false, false, false, false)
        is FirsTimeLoaded -> {
            // Only four flags come from the dto; profileStatus and the login-related flags keep
            // their current values.
            action.dto.also {
                nextState = nextState.copy(
                    companyTooltip = it.showHomeTooltip,
                    discardDialog = it.showDiscard,
                    applyDialog = it.showApplyAlert,
                    afterFistApply = it.showAfterApply
                )
            }
        }

        is UpdateAfterApplyFlagAction -> {
            nextState = nextState.copy(afterFistApply = false)
        }

        is ProfileLoadedAction -> {
            // ProfileLoadedAction and ProfileStatusLoadedAction write the same field, so whichever
            // arrives last wins.
            nextState = nextState.copy(profileStatus = action.profileStatus)
        }

        is ProfileStatusLoadedAction -> {
            nextState = nextState.copy(profileStatus = action.profileStatus)
        }

        is UpdateDiscardFlagAction -> {
            nextState = nextState.copy(discardDialog = false)
        }

        is UpdateApplyFlagAction -> {
            // Unlike the other update actions, which always write false, this one sets applyDialog
            // from the action's isFirstTime value.
            nextState = nextState.copy(applyDialog = action.isFirstTime)
        }

        is UpdateHomeTooltip -> {
            nextState = nextState.copy(companyTooltip = false)
        }

        is LoginSuccessAction -> {
            // Login turns the onboarding, new-feature and tooltip popups back on and hides the
            // outside inscription prompt. Each login therefore shows them again until they are
            // dismissed.
            nextState = nextState.copy(
                showBindOnboarding = true,
                showOutsideInscription = false,
                showNewFeature = true,
                showTooltip = true
            )
        }

        is BindOnboardingDismissedAction -> {
            nextState = nextState.copy(showBindOnboarding = false)
        }

        is ShowOutsideInscriptionAction -> {
            nextState = nextState.copy(showOutsideInscription = true)
        }

        is DismissOutsideInscriptionAction -> {
            nextState = nextState.copy(showOutsideInscription = false)
        }

        is ResetPopupAction -> {
            // Reset re-enables only the new-feature and tooltip popups; the onboarding,
            // inscription and dialog flags are left as they are.
            nextState = nextState.copy(
                showNewFeature = true,
                showTooltip = true
            )
        }

        is DismissNewFeatureAction -> {
            nextState = nextState.copy(
                showNewFeature = false
            )
        }

        is DismissTooltipAction -> {
            nextState = nextState.copy(
                showTooltip = false
            )
        }
    }

    return nextState
}
