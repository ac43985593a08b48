/*
 * The view is given an action that takes the edited profile, then gets told of success or error.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.newcode.presentation.base.BaseView

interface UpdateProfileView : BaseView {
    fun updateProfile(func: (profile: ProfileDto) -> Unit)
    fun onUpdateResult()
    fun onUpdateError()
}
