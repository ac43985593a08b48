/*
 * Suspend read and write of the about-me text; put returns a Boolean.
 */
package com.britenix.b4work.domain.profile.about_me

interface AboutMeRepository {
    suspend fun get(): AboutMeDto
    suspend fun put(dto: AboutMeDto): Boolean
}
