/*
 * Payload-free singleton Action, a distinct type from the account-deletion request.
 */
package com.britenix.b4work.domain.redux

object DeleteAccountSuccessAction : Action()
