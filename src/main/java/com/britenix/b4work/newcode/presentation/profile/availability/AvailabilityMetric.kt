/*
 * Holds the analytics event names, each made of "profile_avl_" plus an action, such as
 * "profile_avl_save".
 */
package com.britenix.b4work.newcode.presentation.profile.availability

object AvailabilityMetric {
    private const val BASE = "profile_avl"

    const val OPEN = "${AvailabilityMetric.BASE}_open"
    const val CLOSE = "${AvailabilityMetric.BASE}_close"
    const val SAVE = "${AvailabilityMetric.BASE}_save"
}
