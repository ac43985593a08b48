/*
 * Payload-free action for an Nps reset; being a class rather than an object, each dispatch
 * constructs a new instance.
 */
package com.britenix.b4work.domain.redux

class NpsResetAction : Action()
