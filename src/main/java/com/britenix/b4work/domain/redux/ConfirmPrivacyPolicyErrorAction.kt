/*
 * Payload-free singleton action that carries no error details or throwable.
 */
package com.britenix.b4work.domain.redux

object ConfirmPrivacyPolicyErrorAction : Action()
