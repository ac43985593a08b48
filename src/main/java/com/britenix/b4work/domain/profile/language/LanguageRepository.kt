/*
 * Suspend language calls by String id, with each write returning a Boolean.
 */
package com.britenix.b4work.domain.profile.language

interface LanguageRepository {
    suspend fun get(): LanguageFullDto
    suspend fun add(dto: LanguageDto): Boolean
    suspend fun update(id: String, dto: LanguageDto): Boolean
    suspend fun delete(id: String): Boolean
}
