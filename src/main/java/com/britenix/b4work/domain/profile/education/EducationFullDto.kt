/*
 * Pairs a nullable hasEducation flag with the education list, which defaults to empty.
 */
package com.britenix.b4work.domain.profile.education

data class EducationFullDto(
    val hasEducation: Boolean?,
    val educations: List<EducationDto> = emptyList()
)
