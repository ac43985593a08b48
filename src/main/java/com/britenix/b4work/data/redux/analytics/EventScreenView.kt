/*
 * Holds one constant string per app screen for screen-view events; each is a const val, so its
 * value is inlined wherever it is used.
 */
package com.britenix.b4work.data.redux.analytics

object EventScreenView {
    const val CV = "cv_screen"
    const val HOME = "home_screen"
    const val OFFER_FEED = "offer_feed_screen"
    const val PROFILE = "profile_screen"
    const val SETTINGS = "settings_screen"
    const val INSCRIPTION_ACTIVE = "inscription_active_screen"
    const val INSCRIPTION_DETAIL = "inscription_detail_screen"
    const val INSCRIPTION_INACTIVE = "inscription_inactive_screen"
}
