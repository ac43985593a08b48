/*
 * Suspending contract to read the SocialDto list and write a list back, with a Boolean result.
 */
package com.britenix.b4work.domain.profile.social

interface SocialRepository {
    suspend fun get(): List<SocialDto>
    suspend fun put(dtos: List<SocialDto>): Boolean
}
