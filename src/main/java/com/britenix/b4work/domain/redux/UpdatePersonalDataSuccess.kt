/*
 * Singleton action with no payload, so every dispatch shares this one instance.
 */
package com.britenix.b4work.domain.redux

object UpdatePersonalDataSuccess : Action()
