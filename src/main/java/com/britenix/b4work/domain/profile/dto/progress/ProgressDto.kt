/*
 * Holds an integer total percentage plus one boolean per candidate section, such as CV, education,
 * experience and language.
 */
package com.britenix.b4work.domain.profile.dto.progress

data class ProgressDto(
    val totalPercent: Int,
    val candidateInfo: Boolean,
    val candidateCv: Boolean,
    val candidateAdditionalCv: Boolean,
    val candidateEducation: Boolean,
    val candidateUnregulatedEducation: Boolean,
    val candidateExperience: Boolean,
    val candidateLanguage: Boolean,
    val candidateOtherData: Boolean
)
