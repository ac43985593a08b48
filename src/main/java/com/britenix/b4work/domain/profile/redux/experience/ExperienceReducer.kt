/*
 * Pure rekotlin reducer that maps each ExperienceAction to a new ExperienceState. Request actions
 * yield Loading, read failures yield Empty, write failures yield Error, and write successes yield
 * Success.
 */
package com.britenix.b4work.domain.profile.redux.experience

import org.rekotlin.Action

fun experienceReducer(action: Action, state: ExperienceState): ExperienceState {
    // Starts from the incoming state, so any action not matched below returns that state
    // unchanged.
    var state = state
    when (action) {
        is ExperienceAction.Get -> {
            state = ExperienceState.Loading
        }

        is ExperienceAction.GetError -> {
            state = ExperienceState.Empty
        }

        is ExperienceAction.GetSuccess -> {
            // hasExperience is a nullable Boolean: true shows the list, false marks the profile as
            // having no experience, and null falls back to Empty.
            when (action.model.hasExperience) {
                // sortedByDescending returns a new list with the latest begin first, so the DTO's
                // own list keeps its order.
                true -> state = ExperienceState.Content(action.model.experiences
                    .sortedByDescending { it.begin }
                )
                false -> state = ExperienceState.NoExperience
                null -> state = ExperienceState.Empty
            }
        }

        is ExperienceAction.NoExperience  -> {
            state = ExperienceState.Loading
        }

        is ExperienceAction.NoExperienceError -> {
            state = ExperienceState.Empty
        }

        is ExperienceAction.NoExperienceSuccess -> {
            // Sets NoExperience directly without a new Get.
            state = ExperienceState.NoExperience
        }

        is ExperienceAction.Add -> {
            state = ExperienceState.Loading
        }

        is ExperienceAction.AddError -> {
            state = ExperienceState.Error
        }

        is ExperienceAction.AddSuccess -> {
            state = ExperienceState.Success
        }

        is ExperienceAction.Update -> {
            state = ExperienceState.Loading
        }

        is ExperienceAction.UpdateSuccess -> {
            state = ExperienceState.Success
        }

        is ExperienceAction.UpdateError -> {
            state = ExperienceState.Error
        }

        is ExperienceAction.Delete -> {
            state = ExperienceState.Loading
        }

        is ExperienceAction.DeleteSuccess -> {
            state = ExperienceState.Success
        }

        is ExperienceAction.DeleteError -> {
            state = ExperienceState.Error
        }
    }
    return state
}
