/*
 * Reports profile completion as an overall percentage plus seven yes-or-no flags for info, CVs,
 * education, experience, languages and other data.
 */
package com.britenix.b4work.domain.dto.profile.progress

data class ProgressDto(
    val totalPercent: Int,
    val candidateInfo: Boolean,
    val candidateCv: Boolean,
    val candidateAdditionalCv: Boolean,
    val candidateEducation: Boolean,
    val candidateExperience: Boolean,
    val candidateLanguage: Boolean,
    val candidateOtherData: Boolean
)
