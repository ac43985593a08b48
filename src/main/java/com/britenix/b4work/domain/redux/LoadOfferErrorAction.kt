/*
 * ErrorAction subclass that overrides error, passes it to the parent constructor, and adds a page
 * number.
 */
package com.britenix.b4work.domain.redux

data class LoadOfferErrorAction(
    override val error: Throwable,
    val page: Int
) : ErrorAction(error)
