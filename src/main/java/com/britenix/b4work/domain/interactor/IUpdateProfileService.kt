/*
 * Profile update contract; handlers for the outcome are passed separately through onUpdateResult
 * and onUpdateError.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.profile.dto.ProfileDto

interface IUpdateProfileService {
    fun updateProfile(profile: ProfileDto)
    fun onUpdateResult(func: () -> Unit)
    fun onUpdateError(func: () -> Unit)
}
