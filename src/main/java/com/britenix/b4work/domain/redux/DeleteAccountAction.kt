/*
 * Payload-free singleton Action: one shared instance serves every dispatch.
 */
package com.britenix.b4work.domain.redux

object DeleteAccountAction : Action()
