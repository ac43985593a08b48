/*
 * Payload-free singleton action, so all uses refer to the same instance.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

object SendEmailVerificationCompleteAction: Action()
