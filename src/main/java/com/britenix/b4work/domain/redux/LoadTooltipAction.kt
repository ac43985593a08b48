/*
 * Action with no payload, declared as a Kotlin object, so every use refers to the same instance.
 */
package com.britenix.b4work.domain.redux

object LoadTooltipAction: Action()
