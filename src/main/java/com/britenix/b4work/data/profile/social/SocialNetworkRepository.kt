/*
 * Adapts SocialApi to SocialRepository: get passes the parsed list through, while put reduces the
 * HTTP response to whether its status was 2xx.
 */
package com.britenix.b4work.data.profile.social

import com.britenix.b4work.domain.profile.social.SocialDto
import com.britenix.b4work.domain.profile.social.SocialRepository

class SocialNetworkRepository(private val api:SocialApi)  : SocialRepository{

    override suspend fun get(): List<SocialDto> {
        return api.get();
    }

    override suspend fun put(dtos: List<SocialDto>): Boolean {
        return api.put(dtos).isSuccessful
    }
}
