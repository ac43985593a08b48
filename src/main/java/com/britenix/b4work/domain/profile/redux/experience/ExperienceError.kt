/*
 * Errors carried by GetError and NoExperienceError; the reducer ignores which one.
 */
package com.britenix.b4work.domain.profile.redux.experience

sealed class ExperienceError : Error() {
    object NoExperienceError : ExperienceError()
    object Default : ExperienceError()
}
