/*
 * Adapts ExperienceApi to ExperienceRepository. It returns get() results directly and reduces
 * every write call to whether the reply status was 2xx.
 */
package com.britenix.b4work.data.profile.experience

import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.experience.ExperienceFullDto
import com.britenix.b4work.domain.profile.experience.ExperienceRepository

class ExperienceNetworkRepository(private val api: ExperienceApi) :
    ExperienceRepository {

    /**
     * Exceptions from the call, including HTTP errors, propagate unchanged.
     */
    override suspend fun get(): ExperienceFullDto {
        return api.get()
    }

    override suspend fun add(dto: ExperienceDto): Boolean {
        return api.add(dto).isSuccessful
    }

    override suspend fun update(id: String, dto: ExperienceDto): Boolean {
        return api.update(id, dto).isSuccessful
    }

    /**
     * A completed non-2xx reply yields false, but a network failure throws.
     */
    override suspend fun delete(id: String): Boolean {
        return api.delete(id).isSuccessful
    }

    override suspend fun without(): Boolean {
        // The repository's without() is backed by the API's noExperience endpoint.
        return api.noExperience().isSuccessful
    }
}
