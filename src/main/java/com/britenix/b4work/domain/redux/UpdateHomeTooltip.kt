/*
 * Singleton action with no payload, so every reference shares one instance.
 */
package com.britenix.b4work.domain.redux

object UpdateHomeTooltip : Action()
