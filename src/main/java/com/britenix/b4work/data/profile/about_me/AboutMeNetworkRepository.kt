/*
 * Serves AboutMeRepository from the network API, passing get straight through and reducing put to
 * whether the response code was in the 200–299 range.
 */
package com.britenix.b4work.data.profile.about_me

import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import com.britenix.b4work.domain.profile.about_me.AboutMeRepository

class AboutMeNetworkRepository(private val api: AboutMeApi): AboutMeRepository {
    override suspend fun get(): AboutMeDto = api.get()

    override suspend fun put(dto: AboutMeDto): Boolean {
        return api.put(dto).isSuccessful
    }
}
