/*
 * A singleton action with no payload, so every dispatch sends the same instance.
 */
package com.britenix.b4work.domain.redux

object RequestAlertOffersErrorAction : Action()
