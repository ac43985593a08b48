package com.britenix.b4work.domain.redux

/**
 * Action to request the user profile
 */
object GetProfileAction : Action()
