/*
 * Payload-free singleton Action that carries no data about which alert was removed.
 */
package com.britenix.b4work.domain.redux

object DeleteAlertSuccessAction : Action()
