/*
 * Builds analytics event names for avatar actions by appending an action suffix to the shared
 * profile_ava prefix.
 */
package com.britenix.b4work.newcode.presentation.profile.full.avatar

object AvatarMetric {
    private const val BASE = "profile_ava"
    const val EDIT = "${BASE}_edit"
    const val CANCEL = "${BASE}_cancel"
    const val DELETE = "${BASE}_delete"
    const val TAKE_PHOTO = "${BASE}_take_photo"
    const val PICK_GALLERY = "${BASE}_pick_gallery"
}
