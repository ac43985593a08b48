/*
 * Suspend experience calls by String id, plus without(). Each write returns a Boolean, and get
 * returns an ExperienceFullDto.
 */
package com.britenix.b4work.domain.profile.experience

interface ExperienceRepository {
    suspend fun get(): ExperienceFullDto
    suspend fun add(dto: ExperienceDto): Boolean
    suspend fun update(id: String, dto: ExperienceDto): Boolean
    suspend fun delete(id: String): Boolean
    suspend fun without(): Boolean
}
