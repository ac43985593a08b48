/*
 * Groups ExperienceDto entries with a nullable hasExperience flag that callers must supply.
 */
package com.britenix.b4work.domain.dto.profile.experience

data class ExperienceFullDto(
    val hasExperience: Boolean?,
    val experiences: List<ExperienceDto> = emptyList()
)
