/*
 * Suspend read of the ProfileDto and write-back of it, returning a Boolean.
 */
package com.britenix.b4work.domain.profile.personal_data

import com.britenix.b4work.domain.profile.dto.ProfileDto

interface PersonalDataRepository {
    suspend fun getProfile(): ProfileDto
    suspend fun update(dto: ProfileDto): Boolean
}
