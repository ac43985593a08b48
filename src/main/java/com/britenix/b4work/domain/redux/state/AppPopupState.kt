/*
 * Flags for which popups, dialogs, banners and tooltips to show, plus the profile status; the
 * first three fields have no default, so every caller must supply them.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.profile.model.ProfileStatusModel

data class AppPopupState(
    val companyTooltip: Boolean,
    val profileStatus: ProfileStatusModel,
    val inscriptionInfoBanner: Boolean,
    val discardDialog: Boolean = false,
    val applyDialog: Boolean = false,
    val afterFistApply: Boolean = false,
    val showBindOnboarding: Boolean = false,
    val showOutsideInscription: Boolean = false,
    val showNewFeature: Boolean = true,
    val showTooltip: Boolean = true,
)
