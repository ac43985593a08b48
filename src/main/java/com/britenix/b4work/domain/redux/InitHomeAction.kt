/*
 * Singleton action with no payload; as an object, it compares by identity.
 */
package com.britenix.b4work.domain.redux

object InitHomeAction : Action()
