/*
 * Bundles every section of a candidate's full profile into one value: the main profile, CV lists,
 * languages, experience, education, progress status, external profiles and other data.
 */
package com.britenix.b4work.domain.dto.profile

import com.britenix.b4work.domain.dto.profile.cv.CvDto
import com.britenix.b4work.domain.dto.profile.education.EducationFullDto
import com.britenix.b4work.domain.dto.profile.experience.ExperienceFullDto
import com.britenix.b4work.domain.dto.profile.language.LanguageFullDto
import com.britenix.b4work.domain.dto.profile.other.OtherDataDto
import com.britenix.b4work.domain.dto.profile.progress.ProgressDto

/**
 * Every property has a default, so an absent section becomes null or an empty list, and callers
 * must handle both.
 */
data class ProfileFullDto(
    val candidate: ProfileDto? = null,
    val candidateCv: List<CvDto> = emptyList(),
    val candidateLanguage: LanguageFullDto? = null,
    val candidateExperience: ExperienceFullDto? = null,
    val candidateExternalProfiles: List<ProfileDto> = emptyList(),
    val candidateCvAdditional: List<CvDto> = emptyList(),
    val statusProgressData: ProgressDto? = null,
    val candidateEducation: EducationFullDto? = null,
    val candidateOtherData: OtherDataDto? = null,
)
