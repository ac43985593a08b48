/*
 * Event name constants for the personal data screen, each built on one shared prefix.
 */
package com.britenix.b4work.newcode.presentation.profile.full.personal_data

object PersonalDataMetric {
    private const val BASE = "profile_dat"
    const val OPEN = "${BASE}_open"
    const val SAVE = "${BASE}_save"
    const val CLOSE = "${BASE}_close"
}
