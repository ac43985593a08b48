/*
 * Singleton action with no payload, so every dispatch shares one instance and equality is
 * identity.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

object ResetPasswordCompletedAction: Action()
