/*
 * Holds the analytics event names for the education section, each built from one shared prefix, so
 * ADD is sent as "profile_edu_add".
 */
package com.britenix.b4work.newcode.presentation.profile.full.education

object EducationMetric {

    private const val BASE = "profile_edu"
    const val OPEN = "${BASE}_open"
    const val ADD = "${BASE}_add"
    const val EDIT = "${BASE}_edit"
    const val DELETE = "${BASE}_delete"
    const val VIEW_LESS = "${BASE}_view_less"
    const val VIEW_MORE = "${BASE}_view_more"
    const val SAVE = "${BASE}_save"
    const val DELETE_CONFIRM = "${BASE}_delete_confirm"
    const val DELETE_CANCEL = "${BASE}_delete_cancel"
    const val CLOSE = "${BASE}_close"
    const val WITHOUT = "${BASE}_without"
}
