/*
 * Adapts EducationApi to EducationRepository. Each write call's HTTP status becomes a Boolean that
 * is true only for a 2xx reply.
 */
package com.britenix.b4work.data.profile.education

import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.profile.education.EducationFullDto
import com.britenix.b4work.domain.profile.education.EducationRepository

class EducationNetworkRepository(private val api: EducationApi) :
    EducationRepository {

    /**
     * Nothing is caught here, so HTTP and network failures from api.get() reach the caller.
     */
    override suspend fun get(): EducationFullDto {
        return api.get()
    }

    /**
     * A network error still throws. Only a completed non-2xx reply gives false.
     */
    override suspend fun add(dto: EducationDto): Boolean {
        return api.add(dto).isSuccessful
    }

    override suspend fun update(id: String, dto: EducationDto): Boolean {
        return api.update(id, dto).isSuccessful
    }

    override suspend fun delete(id: String): Boolean {
        return api.delete(id).isSuccessful
    }

    override suspend fun without(): Boolean {
        return api.without().isSuccessful
    }
}
