/*
 * Reports a failed offer page load by dispatching the error with the page number captured when
 * built.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.LoadOfferErrorAction
import org.rekotlin.Action

class LoadOfferPageErrorHandler(
    private val dispatch: (Action) -> Unit,
    private val page: Int
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dispatch(LoadOfferErrorAction(it, page))
    }
}
