/*
 * A singleton action with no payload, shared by all its dispatches.
 */
package com.britenix.b4work.domain.redux

object RequestNotificationErrorAction : Action()
