/*
 * Adapts PersonalDataApi to PersonalDataRepository: reads return the decoded profile, and updates
 * report only whether the response had a 2xx status.
 */
package com.britenix.b4work.data.profile.personal_data

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.personal_data.PersonalDataRepository

class PersonalDataNetworkRepository(private val api: PersonalDataApi): PersonalDataRepository {

    override suspend fun getProfile(): ProfileDto = api.get()

    override suspend fun update(dto: ProfileDto): Boolean = api.update(dto).isSuccessful
}
