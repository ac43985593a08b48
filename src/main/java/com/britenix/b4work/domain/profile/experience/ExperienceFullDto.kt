/*
 * Pairs a nullable hasExperience flag with the experience list, which defaults to empty.
 */
package com.britenix.b4work.domain.profile.experience

data class ExperienceFullDto(
    val hasExperience: Boolean?,
    val experiences: List<ExperienceDto> = emptyList()
)
