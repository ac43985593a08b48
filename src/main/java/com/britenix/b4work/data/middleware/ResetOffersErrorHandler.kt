/*
 * Reports a failed reset request by dispatching a LoadOfferErrorAction with the throwable and the
 * page number fixed when the handler was built.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.LoadOfferErrorAction

import org.rekotlin.Action

internal class ResetOffersErrorHandler(
  private val dispatch: (action: Action) -> Unit,
  private val pageToLoad: Int
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    dispatch(LoadOfferErrorAction(it, pageToLoad))
  }
}
