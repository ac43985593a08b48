/*
 * Loads the profile preview and pushes each section to an optional view contract. onViewCreated
 * starts the inherited loader, which runs the service's getProfile. The loader sends a failure to
 * a generic error and a success to a handler that renders section by section. Sections with null
 * data are skipped, except appearance, which shows an empty state, while courses and social links
 * are always rendered. Every view call is null-safe, so those calls do nothing while no view is
 * attached.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import com.britenix.b4work.domain.profile.availability.Availability
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto
import com.britenix.b4work.domain.profile.dto.progress.ProgressDto
import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.domain.profile.preview.PreviewService
import com.britenix.b4work.domain.profile.social.SocialDto
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter

class ProfilePublicViewModel(
    ui: Contract?,
    private val service: PreviewService,
) : AsyncViewModel<ProfilePublicViewModel.Contract>(ui) {

    /**
     * Mutable, so the view can be set to null or replaced, and every render call reads the current
     * value.
     */
    override var ui: Contract? = ui
        get() = field

    /**
     * Built lazily on first use, which happens only when availability data is present.
     */
    private val taxonomyPresenter: ITaxonomyPresenter by lazy { ViewFactory.buildTaxonomyPresenter() }

    fun onViewCreated() {
        loadProfile()
    }

    private fun loadProfile() = loader(
        func = {
            service.getProfile()
        },
        onFailure = {
            ui?.showGenericError()
        },
        onSuccess = { result ->
            val appearance = result.candidateAppearance
            if (appearance != null) {
                // A blank URL, whether empty or whitespace only, hides the avatar instead of
                // showing it.
                if (appearance.photoUrl.isNotBlank()) {
                    ui?.showAvatar(appearance.photoUrl)
                } else {
                    ui?.hideAvatar()
                }
                ui?.showAppearance(appearance)
            } else {
                // Without appearance data the section shows its empty state, and the avatar is
                // hidden too.
                ui?.showAppearanceEmpty()
                ui?.hideAvatar()
            }
            result.candidateAbout?.let {
                ui?.renderAboutMe(it)
            }
            result.candidate?.let {
                ui?.render(it)
            }
            result.candidateAvailabilityData?.let {
                ui?.renderAvailability(it)
                // A null availabilityType is looked up as id 0, with DEFAULT_AVAILABILITY_ID as
                // the fallback, so a null type becomes getById(0, 710000).
                ui?.renderAvailabilityHourly(taxonomyPresenter.getById(it.availabilityType ?: 0, DEFAULT_AVAILABILITY_ID))
            }
            if (result.candidateExperience?.hasExperience != null) ui?.renderExperience(
                result.candidateExperience.experiences.sortedByDescending { experience -> experience.begin }
            )
            if (result.candidateEducation?.hasEducation != null) ui?.renderEducation(
                result.candidateEducation.educations.sortedByDescending { educations ->
                    educations.begin
                }
            )
            result.candidateLanguage?.let {
                ui?.renderLanguage(it.languages)
            }
            ui?.renderCourse(result.candidateUnregulatedEducation.sortedByDescending { course -> course.begin })
            ui?.renderSocial(result.candidateExternalProfiles)
            result.statusProgressData?.let {
                ui?.renderProgress(it)
            }
        }
    )

    /**
     * The success handler calls these in a fixed order: avatar, appearance, about me, profile,
     * availability, experience, education, language, course, social, progress. Sections may be
     * skipped but are never reordered.
     */
    interface Contract : AsyncViewModel.Contract {
        fun hideAvatar()
        fun showAvatar(photoUrl: String)
        fun render(profile: ProfileDto)
        fun showAppearance(dto: AppearanceDto)
        fun showAppearanceEmpty()
        fun renderAboutMe(aboutMe: AboutMeDto)
        fun renderAvailability(availability: Availability)
        fun renderAvailabilityHourly(availibilityHourly: String)
        // Experience, education and course lists arrive sorted by begin in descending order.
        fun renderExperience(experiences: List<ExperienceDto>)
        fun renderEducation(educations: List<EducationDto>)
        fun renderLanguage(languages: List<LanguageDto>)
        fun renderCourse(courses: List<CourseDto>)
        fun renderSocial(social: List<SocialDto>)
        fun renderProgress(progress: ProgressDto)
    }

    private companion object {
        // Fallback taxonomy id for the availability lookup
        @Deprecated("Need to delete after migration")
        const val DEFAULT_AVAILABILITY_ID = 710000
    }
}
