/*
 * Groups EducationDto entries with a hasEducations flag, defaulting to false and empty.
 */
package com.britenix.b4work.domain.dto.profile.education

data class EducationFullDto(
    val hasEducations: Boolean = false,
    val educations: List<EducationDto> = emptyList()
)
