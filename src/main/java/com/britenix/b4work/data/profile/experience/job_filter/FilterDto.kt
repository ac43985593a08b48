/*
 * Single-text value that JobFilterNetworkRepository wraps in JobFilterDto for its request.
 */
package com.britenix.b4work.data.profile.experience.job_filter

data class FilterDto(val text: String)
