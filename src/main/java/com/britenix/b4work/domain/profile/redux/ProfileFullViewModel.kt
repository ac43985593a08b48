/*
 * Holds a candidate's full profile as one immutable value, copied field by field from a
 * ProfileFullDto. The profile reducer stores such a value in ProfileState.profileFull when a
 * GetProfileFullSuccess action arrives. Every section is optional: single objects default to null
 * and lists default to empty, so a partly filled instance is valid.
 */
package com.britenix.b4work.domain.profile.redux

import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.dto.ProfileFullDto
import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.domain.profile.dto.other.OtherDataDto
import com.britenix.b4work.domain.profile.dto.progress.ProgressDto
import com.britenix.b4work.domain.profile.education.EducationFullDto
import com.britenix.b4work.domain.profile.experience.ExperienceFullDto
import com.britenix.b4work.domain.profile.language.LanguageFullDto
import com.britenix.b4work.domain.profile.social.SocialDto

/**
 * Because this is a data class, changes are made through copy, and equality compares all twelve
 * sections. candidateUnregulatedEducation is the only nullable list, so readers must handle both
 * null and empty.
 */
data class ProfileFullViewModel(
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
    val candidateUnregulatedEducation: List<CourseDto>? = emptyList(),
    val candidateOtherData: OtherDataDto? = null,
) {
    companion object {
        /**
         * Maps each ProfileFullDto property to the field of the same name, one to one, with no
         * defaults or filtering. Nested DTOs and lists are passed by reference rather than
         * deep-copied, so both objects share the same nested instances.
         */
        fun from(profileFullDto: ProfileFullDto): ProfileFullViewModel {
            return ProfileFullViewModel(
                candidate = profileFullDto.candidate,
                candidateAbout = profileFullDto.candidateAbout,
                candidateAppearance = profileFullDto.candidateAppearance,
                candidateCv = profileFullDto.candidateCv,
                candidateLanguage = profileFullDto.candidateLanguage,
                candidateExperience = profileFullDto.candidateExperience,
                candidateExternalProfiles = profileFullDto.candidateExternalProfiles,
                candidateCvAdditional = profileFullDto.candidateCvAdditional,
                statusProgressData = profileFullDto.statusProgressData,
                candidateEducation = profileFullDto.candidateEducation,
                candidateUnregulatedEducation = profileFullDto.candidateUnregulatedEducation,
                candidateOtherData = profileFullDto.candidateOtherData
            )
        }
    }
}
