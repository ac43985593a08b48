/*
 * Failure callback that dispatches a LoadOfferErrorAction carrying the error and the page number
 * fixed at construction.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.LoadOfferErrorAction
import org.rekotlin.Action

class LoadOfferErrorHandler(private val dispatch: (Action) -> Unit, private val page: Int): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dispatch(LoadOfferErrorAction(it, page))
    }
}
