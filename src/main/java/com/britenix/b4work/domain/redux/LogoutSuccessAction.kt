/*
 * Action with no payload, declared as a Kotlin object with no fields, so it exists as a single
 * instance.
 */
package com.britenix.b4work.domain.redux

object LogoutSuccessAction : Action()
