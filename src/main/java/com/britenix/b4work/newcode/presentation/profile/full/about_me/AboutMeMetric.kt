/*
 * Analytics event names for the about-me screen, all built on one shared prefix.
 */
package com.britenix.b4work.newcode.presentation.profile.full.about_me

object AboutMeMetric {
    private const val BASE = "profile_ame"
    const val OPEN = "${BASE}_open"
    const val CLOSE = "${BASE}_close"
    const val SAVE = "${BASE}_save"
}
