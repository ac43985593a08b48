/*
 * Payload-free singleton action reporting that a notification error has been handled.
 */
package com.britenix.b4work.domain.redux

object NotificationErrorManagedAction : Action()
