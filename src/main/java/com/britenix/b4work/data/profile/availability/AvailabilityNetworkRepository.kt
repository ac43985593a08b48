/*
 * Serves availability to the domain layer from AvailabilityApi, turning the PUT response into a
 * Boolean that is true only for a 2xx status.
 */
package com.britenix.b4work.data.profile.availability

import com.britenix.b4work.domain.profile.availability.Availability
import com.britenix.b4work.domain.profile.availability.AvailabilityRepository

class AvailabilityNetworkRepository(private val api: AvailabilityApi) : AvailabilityRepository {

    override suspend fun get() = api.get()

    override suspend fun save(availability: Availability): Boolean {
        return api.put(availability).isSuccessful
    }

}
