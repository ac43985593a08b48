/*
 * Payload-free singleton Action, a separate type from the alert-success action that carries an
 * Alert.
 */
package com.britenix.b4work.domain.redux

object CreateAlertSuccessManagedAction : Action()
