/*
 * Payload-free singleton action for removing all filters at once.
 */
package com.britenix.b4work.domain.redux

object RemoveAllFilterAction : Action()
