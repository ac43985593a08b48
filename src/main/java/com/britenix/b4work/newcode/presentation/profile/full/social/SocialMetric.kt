/*
 * Analytics event names for this screen, all sharing one prefix.
 */
package com.britenix.b4work.newcode.presentation.profile.full.social

object SocialMetric {
    private const val BASE = "profile_soc"
    const val OPEN = "${BASE}_open"
    const val SAVE = "${BASE}_save"
    const val CLOSE = "${BASE}_close"
}
