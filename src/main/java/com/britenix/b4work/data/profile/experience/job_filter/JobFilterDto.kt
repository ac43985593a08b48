/*
 * Request body for title/search; Gson writes it as a single filter field.
 */
package com.britenix.b4work.data.profile.experience.job_filter

data class JobFilterDto(val filter: FilterDto)
