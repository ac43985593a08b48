/*
 * Holds the app's whole Redux state tree for ReKotlin as one immutable snapshot. It combines
 * screen, profile, CV, avatar, error, auth and feature sub-states in a single object. The
 * companion's init builds the starting tree, and any new state is a new RState value rather than a
 * change to this one.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.account.AuthState
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.error.GlobalError
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.domain.profile.redux.ProfileState
import com.britenix.b4work.domain.profile.redux.appearance.AppearanceState
import com.britenix.b4work.domain.profile.redux.avatar.AvatarState
import com.britenix.b4work.domain.profile.redux.cv.CvState
import com.britenix.b4work.domain.rgpd.RgpdState

import org.rekotlin.StateType

/**
 * Only applyAnimation, error and authState have defaults, so a new field without a default must
 * also be supplied in init. As a data class, copy() gives a snapshot with one branch replaced.
 * offerFilter is the only nullable branch.
 */
data class RState(
    val firstState: Boolean,
    val loading: Boolean,
    val companies: CompanyScreen,
    val feedOffer: OfferScreen,
    val inscription: InscriptionsScreen,
    val profile: ProfileState,
    val navigation: Navigation,
    val popupState: AppPopupState,
    val home: HomeScreen,
    val applyAnimation: ApplyAnimation = ApplyAnimation.None,
    val offerFilter: FilterScreen?,
    val cv: CvState,
    val avatar: AvatarState,
    val appearance: AppearanceState,
    val rgpd: RgpdState,
    val error: ErrorState = GlobalError.NoError,
    val showFirstTimeBadge: Boolean,
    val authState: AuthState = AuthState.Loading,
    val privacyPolicyState: PrivacyPolicyState,
    val notificationsState: NotificationsState,
    val alertsState: AlertsState,
    val selectorState: SelectorState,
    val searchChannelState: SearchChannelState,
    val npsState: NpsState
) : StateType {
    companion object {
        /**
         * The starting state has firstState, loading and showFirstTimeBadge set to true, authState
         * Loading and error NoError, with no offer filter. Lists start empty, and sealed
         * sub-states use their Empty variants. The other branches are built from their own
         * defaults or the positional arguments shown.
         */
        fun init(): RState = RState(
            firstState = true,
            loading = true,
            companies = CompanyScreen(emptyList(), false, emptyList(), null, false),
            feedOffer = OfferScreen(),
            inscription = InscriptionsScreen(),
            profile = ProfileState(),
            navigation = Navigation.None,
            popupState = AppPopupState(false, ProfileStatusModel(), false),
            home = HomeScreen(emptyList(), null),
            applyAnimation = ApplyAnimation.None,
            offerFilter = null,
            cv = CvState.Empty,
            avatar = AvatarState.Empty,
            appearance = AppearanceState.Empty,
            rgpd = RgpdState.Empty,
            error = GlobalError.NoError,
            showFirstTimeBadge = true,
            authState = AuthState.Loading,
            privacyPolicyState = PrivacyPolicyState(),
            notificationsState = NotificationsState(),
            alertsState = AlertsState(),
            selectorState = SelectorState(),
            searchChannelState = SearchChannelState(),
            npsState = NpsState()
        )
    }
}
