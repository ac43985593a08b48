/*
 * Loads the preview profile and fills in its availability from AvailabilityRepository only when
 * that field is null. A present value skips the second call.
 */
package com.britenix.b4work.domain.profile.preview

import com.britenix.b4work.domain.profile.availability.AvailabilityRepository

class PreviewInteractor(
    private val repository: PreviewRepository,
    private val availabilityRepository: AvailabilityRepository
) : PreviewService {

    override suspend fun getProfile() = repository.get().let {
        it.copy(candidateAvailabilityData = it.candidateAvailabilityData ?: availabilityRepository.get())
    }
}
