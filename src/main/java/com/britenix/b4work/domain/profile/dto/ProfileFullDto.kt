/*
 * Gathers every section of a candidate's full profile into one immutable value. A section that is
 * absent is null, or an empty list for the list sections. Because every parameter has a default,
 * the value can be built from any subset of sections by using named arguments.
 */
package com.britenix.b4work.domain.profile.dto

import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import com.britenix.b4work.domain.profile.availability.Availability
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.domain.profile.dto.other.OtherDataDto
import com.britenix.b4work.domain.profile.dto.progress.ProgressDto
import com.britenix.b4work.domain.profile.education.EducationFullDto
import com.britenix.b4work.domain.profile.experience.ExperienceFullDto
import com.britenix.b4work.domain.profile.language.LanguageFullDto
import com.britenix.b4work.domain.profile.social.SocialDto

/**
 * Code that reads this must handle null for the single-object sections; the list sections are
 * declared non-null. Data class equality compares all thirteen sections, so two profiles differing
 * in any one section are unequal.
 */
data class ProfileFullDto(
    val candidate: ProfileDto? = null,
    val candidateAbout: AboutMeDto? = null,
    val candidateAppearance: AppearanceDto? = null,
    val candidateCv: List<CvDto> = emptyList(),
    val candidateLanguage: LanguageFullDto? = null,
    val candidateExperience: ExperienceFullDto? = null,
    val candidateExternalProfiles: List<SocialDto> = emptyList(),
    val candidateCvAdditional: List<CvDto> = emptyList(),
    val statusProgressData: ProgressDto? = null,
    val candidateEducation: EducationFullDto? = null,
    val candidateUnregulatedEducation: List<CourseDto> = emptyList(),
    val candidateOtherData: OtherDataDto? = null,
    val candidateAvailabilityData: Availability? = null
)
