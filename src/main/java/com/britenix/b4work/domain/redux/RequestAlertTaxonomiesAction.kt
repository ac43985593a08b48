/*
 * A singleton action with no payload; one shared instance is dispatched each time.
 */
package com.britenix.b4work.domain.redux

object RequestAlertTaxonomiesAction : Action()
