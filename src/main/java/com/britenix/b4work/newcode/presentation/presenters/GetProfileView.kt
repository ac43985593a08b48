/*
 * The view is given the profile-load action and chooses when to run it, then shows the profile or
 * an error.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.newcode.presentation.base.BaseView

interface GetProfileView : BaseView {
    fun getProfile(func: () -> Unit)
    fun onProfileResult(profile: ProfileDto)
    fun onProfileError()
}
