/*
 * Payload-free singleton Action: only one instance exists, so any two references to it compare
 * equal.
 */
package com.britenix.b4work.domain.redux

object ConfirmPrivacyPolicyUpdateAction : Action()
