/*
 * Defines the rekotlin actions for the profile experience flow. Each request (Get, NoExperience,
 * Add, Update, Delete) has matching error and success actions, and experienceReducer turns every
 * one into an ExperienceState.
 */
package com.britenix.b4work.domain.profile.redux.experience

import com.britenix.b4work.domain.dto.profile.experience.ExperienceDto
import com.britenix.b4work.domain.dto.profile.experience.ExperienceFullDto

import org.rekotlin.Action

sealed class ExperienceAction : Action {
    object Get : ExperienceAction()
    data class GetError(val error: ExperienceError) : ExperienceAction()
    /**
     * The reducer picks the resulting state from this DTO's hasExperience flag.
     */
    data class GetSuccess(val model: ExperienceFullDto) : ExperienceAction()

    object NoExperience : ExperienceAction()

    data class NoExperienceError(val error: ExperienceError) : ExperienceAction()
    object NoExperienceSuccess : ExperienceAction()

    data class Add(val dto: ExperienceDto) : ExperienceAction()
    /**
     * Unlike GetError and NoExperienceError, write failures carry no error value.
     */
    object AddError : ExperienceAction()
    object AddSuccess : ExperienceAction()

    data class Update(val id: String, val dto: ExperienceDto) : ExperienceAction()
    object UpdateError : ExperienceAction()
    object UpdateSuccess : ExperienceAction()

    data class Delete(val id: String) : ExperienceAction()
    object DeleteError : ExperienceAction()
    object DeleteSuccess : ExperienceAction()
}
