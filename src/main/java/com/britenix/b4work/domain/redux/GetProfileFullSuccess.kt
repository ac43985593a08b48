/*
 * Action carrying the full profile as a ProfileFullViewModel.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.profile.redux.ProfileFullViewModel

data class GetProfileFullSuccess(val model: ProfileFullViewModel) : Action()
