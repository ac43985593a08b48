package com.britenix.b4work.domain.redux

/**
 * Action to request the profile status
 */
object GetProfileStatusAction : Action()
