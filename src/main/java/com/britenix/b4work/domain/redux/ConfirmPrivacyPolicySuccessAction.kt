/*
 * Payload-free singleton Action: every dispatch reuses the one shared instance, so equality is by
 * identity.
 */
package com.britenix.b4work.domain.redux

object ConfirmPrivacyPolicySuccessAction : Action()
