/*
 * Payload-free singleton action; every dispatch shares the same instance.
 */
package com.britenix.b4work.domain.redux

object ResetPopupAction : Action()
