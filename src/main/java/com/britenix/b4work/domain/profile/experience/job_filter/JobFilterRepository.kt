/*
 * Suspend lookup of text suggestions for the given input.
 */
package com.britenix.b4work.domain.profile.experience.job_filter

interface JobFilterRepository {
    suspend fun getSuggestions(text: String): List<String>
}
