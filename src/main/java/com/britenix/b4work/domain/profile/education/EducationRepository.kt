/*
 * Suspend education calls by String id, plus without(). Each write returns a Boolean, and get
 * returns an EducationFullDto.
 */
package com.britenix.b4work.domain.profile.education

interface EducationRepository {
    suspend fun get(): EducationFullDto
    suspend fun add(dto: EducationDto): Boolean
    suspend fun update(id: String, dto: EducationDto): Boolean
    suspend fun delete(id: String): Boolean
    suspend fun without(): Boolean
}
