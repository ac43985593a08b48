/*
 * Gets job filter suggestions by wrapping the text in FilterDto, then in JobFilterDto, and
 * returning what the API's get returns.
 */
package com.britenix.b4work.data.profile.experience.job_filter

import com.britenix.b4work.domain.profile.experience.job_filter.JobFilterRepository

class JobFilterNetworkRepository(private val api: JobFilterApi) : JobFilterRepository {
    override suspend fun getSuggestions(text: String) = api.get(JobFilterDto(FilterDto(text)))
}
