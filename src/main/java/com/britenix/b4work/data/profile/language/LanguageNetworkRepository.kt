/*
 * Adapts LanguageApi to the domain repository, passing get() straight through. Each write's HTTP
 * response becomes a Boolean that is true only for 2xx statuses, while transport failures still
 * surface as exceptions.
 */
package com.britenix.b4work.data.profile.language

import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.domain.profile.language.LanguageFullDto
import com.britenix.b4work.domain.profile.language.LanguageRepository

class LanguageNetworkRepository(private val api: LanguageApi) : LanguageRepository {
    override suspend fun get(): LanguageFullDto {
        return api.get()
    }

    override suspend fun add(dto: LanguageDto): Boolean {
        return api.add(dto).isSuccessful
    }

    override suspend fun update(id: String, dto: LanguageDto) =
        api.update(id, dto).isSuccessful

    override suspend fun delete(id: String) =
        api.delete(id).isSuccessful
}
