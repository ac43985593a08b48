/*
 * Success callback for one page of offers: converts every job with toFicha and the middleware's
 * taxRepo, then dispatches the list tagged with the page captured at construction.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.redux.PageLoadedAction
import org.rekotlin.Action

class PageLoadedHandler(
    private val dispatch: (Action) -> Unit,
    private val page: Int,
    private val middleware: OfferMiddleware)
    : (JobOfferEntity) -> Unit {
        override fun invoke(it: JobOfferEntity) {
        // This handler always passes false as the third argument, and an empty page yields an
        // empty list.
        dispatch(
            PageLoadedAction(
                it.jobs.map { job -> job.toFicha(middleware.taxRepo) },
                page,
                false))
        }
}
