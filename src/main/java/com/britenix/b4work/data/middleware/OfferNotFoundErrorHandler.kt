/*
 * Failure callback that wraps the error in an OfferNotFoundErrorAction and sends it through
 * dispatch.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.OfferNotFoundErrorAction
import org.rekotlin.Action

class OfferNotFoundErrorHandler(private val dispatch: (Action) -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dispatch(OfferNotFoundErrorAction(it))
    }
}
