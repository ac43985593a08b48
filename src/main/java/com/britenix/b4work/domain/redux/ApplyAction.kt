/*
 * Sealed action base exposing an open job offer that subclasses may override.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

sealed class ApplyAction(open val job: Offer) : Action()
