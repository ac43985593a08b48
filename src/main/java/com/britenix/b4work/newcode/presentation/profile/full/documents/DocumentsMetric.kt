/*
 * String constants for profile document actions, each formed from the profile_doc prefix plus a
 * suffix, such as profile_doc_add.
 */
package com.britenix.b4work.newcode.presentation.profile.full.documents

object DocumentsMetric {
    private const val BASE = "profile_doc"

    const val ADD = "${BASE}_add"
    const val OPEN = "${BASE}_open"
    const val EDIT = "${BASE}_edit"
    const val DELETE = "${BASE}_delete"
    const val CLOSE = "${BASE}_close"
}
