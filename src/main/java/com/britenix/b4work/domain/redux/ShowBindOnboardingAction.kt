/*
 * Singleton action with no payload, so every reference points to the same instance.
 */
package com.britenix.b4work.domain.redux

object ShowBindOnboardingAction: Action()
