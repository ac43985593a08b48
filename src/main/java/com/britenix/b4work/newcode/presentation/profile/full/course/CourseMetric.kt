/*
 * Analytics event keys for the course profile section, all built on one prefix, so ADD is
 * "profile_cou_add" and DELETE_CONFIRM is "profile_cou_delete_confirm".
 */
package com.britenix.b4work.newcode.presentation.profile.full.course

object CourseMetric {

    private const val BASE = "profile_cou"

    const val OPEN = "${BASE}_open"
    const val CLOSE = "${BASE}_close"
    const val ADD = "${BASE}_add"
    const val SAVE = "${BASE}_save"
    const val EDIT = "${BASE}_edit"
    const val DELETE = "${BASE}_delete"
    const val VIEW_MORE = "${BASE}_view_more"
    const val VIEW_LESS = "${BASE}_view_less"
    const val DELETE_CONFIRM = "${BASE}_delete_confirm"
    const val DELETE_CANCEL = "${BASE}_delete_cancel"
}
