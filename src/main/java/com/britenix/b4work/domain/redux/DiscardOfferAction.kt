/*
 * Data-class Action carrying both a list position and an offer id, so it compares equal only when
 * both match.
 */
package com.britenix.b4work.domain.redux

data class DiscardOfferAction(val position: Int, val id: String) : Action()
