/*
 * Payload-free singleton action; handlers can tell it apart from others only by its type.
 */
package com.britenix.b4work.domain.redux

object RequestSelectorInformationErrorManagedAction : Action()
