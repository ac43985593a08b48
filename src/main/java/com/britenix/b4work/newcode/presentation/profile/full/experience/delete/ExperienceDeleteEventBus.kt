/*
 * Closed set of two event objects, Confirmed and Canceled, which subscribers can match
 * exhaustively with when.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.delete

import com.britenix.b4work.newcode.presentation.eventBus.EventBus

sealed class ExperienceDeleteEventBus: EventBus {

    object Confirmed : ExperienceDeleteEventBus()

    object Canceled : ExperienceDeleteEventBus()

}
