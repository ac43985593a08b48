/*
 * Success callback for an offer preview: converts each job of the returned entity with toFicha,
 * using the middleware's taxRepo, and dispatches the list.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.redux.OfferPreviewLoadedAction
import org.rekotlin.Action

class OfferPreviewHandler(
    private val dispatch: (Action) -> Unit,
    private val middleware: OfferMiddleware): (JobOfferEntity) -> Unit {
    override fun invoke(it: JobOfferEntity) {
        // The result keeps the order of it.jobs, and an empty jobs list dispatches an empty
        // preview.
        dispatch(
            OfferPreviewLoadedAction(
                it.jobs.map { job -> job.toFicha(middleware.taxRepo) }
            )
        )
    }
}
