/*
 * Error action that keeps the throwable plus the page number it concerns.
 */
package com.britenix.b4work.domain.redux

data class SearchChannelErrorAction(
    override val error: Throwable,
    val page: Int
) : ErrorAction(error)
