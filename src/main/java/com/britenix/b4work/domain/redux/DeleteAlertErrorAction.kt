/*
 * Payload-free singleton Action that carries no error detail.
 */
package com.britenix.b4work.domain.redux

object DeleteAlertErrorAction : Action()
