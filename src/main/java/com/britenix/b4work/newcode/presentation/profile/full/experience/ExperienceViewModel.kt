/*
 * Loads the experience section from the repository and maps the result to one UI state: error,
 * empty, without, or a sorted list. onWithoutClicked lets the user declare they have no
 * experience.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.experience.ExperienceRepository
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionViewModel

class ExperienceViewModel(ui: ProfileSectionViewModel.Contract<ExperienceDto>?, private val repository: ExperienceRepository) : ProfileSectionViewModel<ExperienceDto>(ui) {

    interface Contract : ProfileSectionViewModel.Contract<ExperienceDto>

    // region PROPERTIES
    override var ui: ProfileSectionViewModel.Contract<ExperienceDto>? = ui
    // endregion

    override fun onViewCreated() {
        // On failure, showEmpty follows the error so the section is left in a defined state.
        loader(
            func = { repository.get() },
            onFailure = {
                ui?.showGenericError()
                ui?.showEmpty()
            },
            onSuccess = {
                when {
                    // hasExperience is checked before the list: null falls back to empty, false
                    // means none declared.
                    it.hasExperience == null -> ui?.showEmpty()
                    it.hasExperience == false -> ui?.showWithout()
                    // Content is sorted newest begin first, e.g. begins 2018 and 2021 show as 2021
                    // then 2018.
                    it.experiences.isEmpty() -> ui?.showEmpty()
                    else -> ui?.showContent(it.experiences.sortedByDescending { experience -> experience.begin })
                }
            }
        )
    }

    /**
     * The without state is shown only after the repository call succeeds; on failure the current
     * state stays.
     */
    fun onWithoutClicked() {
        loader(
                func = { repository.without() },
                onFailure = { ui?.showGenericError() },
                onSuccess = { ui?.showWithout() }
        )
    }

}
