/*
 * A singleton action with no payload, reused as the same object.
 */
package com.britenix.b4work.domain.redux

object RequestBadgeNewAction : Action()
