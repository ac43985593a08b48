/*
 * Single shared Action with no payload, declared as a Kotlin object.
 */
package com.britenix.b4work.domain.redux

object LoadNewFeatureAction: Action()
