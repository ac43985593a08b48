/*
 * A singleton action with no payload; all dispatches share the same object.
 */
package com.britenix.b4work.domain.redux

object RequestAlertsErrorAction : Action()
