/*
 * Data-class Action carrying only the position, with no id.
 */
package com.britenix.b4work.domain.redux

data class DiscardSuccessAction(val position: Int) : Action()
