/*
 * Payload-free singleton action; all references point at one shared instance.
 */
package com.britenix.b4work.domain.redux

object AlertsErrorManagedAction : Action()
