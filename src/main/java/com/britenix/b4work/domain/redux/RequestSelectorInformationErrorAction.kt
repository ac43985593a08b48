/*
 * Payload-free singleton action; every dispatch shares one instance, so equality is identity.
 */
package com.britenix.b4work.domain.redux

object RequestSelectorInformationErrorAction : Action()
