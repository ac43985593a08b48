/*
 * Holds the analytics event names for the experience section, each built by adding a suffix to one
 * shared prefix.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

object ExperienceMetric {

    /**
     * Every constant below is a template over BASE, so changing it renames all the events
     * together.
     */
    private const val BASE = "profile_exp"

    const val OPEN = "${BASE}_open"
    const val CLOSE = "${BASE}_close"
    const val ADD = "${BASE}_add"
    const val EDIT = "${BASE}_edit"
    const val SAVE = "${BASE}_save"
    const val WITHOUT = "${BASE}_without"
    const val DELETE = "${BASE}_delete"
    const val DELETE_CONFIRM = "${BASE}_delete_confirm"
    const val DELETE_CANCEL = "${BASE}_delete_cancel"
    const val VIEW_MORE = "${BASE}_view_more"
    const val VIEW_LESS = "${BASE}_view_less"
}
