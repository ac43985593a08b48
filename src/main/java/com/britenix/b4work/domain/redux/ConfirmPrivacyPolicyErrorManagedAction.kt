/*
 * Payload-free singleton action; all references to it are the same instance.
 */
package com.britenix.b4work.domain.redux

object ConfirmPrivacyPolicyErrorManagedAction : Action()
