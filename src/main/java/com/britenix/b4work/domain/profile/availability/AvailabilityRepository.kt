/*
 * Suspend load and save of Availability; save returns a Boolean.
 */
package com.britenix.b4work.domain.profile.availability

interface AvailabilityRepository {
    suspend fun get(): Availability
    suspend fun save(availability: Availability): Boolean
}
