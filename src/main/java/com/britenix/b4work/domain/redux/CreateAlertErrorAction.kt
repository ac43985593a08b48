/*
 * Singleton Action with no payload, so no error detail travels with it.
 */
package com.britenix.b4work.domain.redux

object CreateAlertErrorAction : Action()
