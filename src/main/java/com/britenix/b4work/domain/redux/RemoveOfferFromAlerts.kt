/*
 * A data-class action carrying one string id, so actions with equal ids compare equal.
 */
package com.britenix.b4work.domain.redux

data class RemoveOfferFromAlerts(
        val id: String

) : Action()
