/*
 * Payload-free singleton Action, a separate type from DeleteAlertSuccessAction.
 */
package com.britenix.b4work.domain.redux

object DeleteAlertSuccessManagedAction : Action()
