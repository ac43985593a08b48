/*
 * UI states produced by experienceReducer; Error and Success report write outcomes.
 */
package com.britenix.b4work.domain.profile.redux.experience

import com.britenix.b4work.domain.dto.profile.experience.ExperienceDto

sealed class ExperienceState {
    object Loading : ExperienceState()
    object Empty : ExperienceState()

    /**
     * The reducer has already sorted this list with the latest begin first.
     */
    data class Content(val experiences: List<ExperienceDto>) : ExperienceState()
    object NoExperience : ExperienceState()

    object Error : ExperienceState()
    object Success : ExperienceState()
}
