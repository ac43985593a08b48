/*
 * A singleton action with no payload, shared by every dispatch of it.
 */
package com.britenix.b4work.domain.redux

object RequestAlertTaxonomiesErrorAction : Action()
