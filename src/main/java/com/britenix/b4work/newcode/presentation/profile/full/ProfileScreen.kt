/*
 * Three profile screen modes, of which only PREVIEW counts as a preview.
 */
package com.britenix.b4work.newcode.presentation.profile.full

enum class ProfileScreen {
    DETAIL,
    PREVIEW,
    FULL_PROFILE;

    fun isPreview() = this == PREVIEW
}
