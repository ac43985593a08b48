/*
 * Handles a successful reset response by converting each job with toFicha, using the middleware's
 * taxRepo, then dispatching one PageLoadedAction with the list, the stored page number and
 * showEmptyView.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.redux.PageLoadedAction

import org.rekotlin.Action

internal class ResetOffersSuccessHandler(
  private val dispatch: (action: Action) -> Unit,
  private val pageToLoad: Int,
  private val showEmptyView: Boolean, private val middleware: OfferMiddleware
) : (JobOfferEntity) -> Unit {
  override fun invoke(it: JobOfferEntity) {
    // The inner it shadows the entity, and an empty jobs list still dispatches PageLoadedAction
    // with an empty result.
    val result = it.jobs.map {
      it.toFicha(middleware.taxRepo)
    }

    dispatch(PageLoadedAction(result, pageToLoad, showEmptyView))
  }


}
