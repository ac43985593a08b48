/*
 * Turns any failure it receives into an OfferNotFoundErrorAction carrying the throwable and
 * dispatches it.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.OfferNotFoundErrorAction

import org.rekotlin.Action

internal class OfferNotFoundHandler(private val dispatch: (action: Action) -> Unit) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    dispatch(OfferNotFoundErrorAction(it))
  }
}
