/*
 * Success callback after removing an offer: converts the returned jobs with toFicha and taxRepo,
 * then dispatches them with the page given at construction.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.redux.RemoveItemOfferLoadedAction
import org.rekotlin.Action

class RemoveItemOfferHandler(
    private val dispatch: (Action) -> Unit,
    private val page: Int,
    private val middleware: OfferMiddleware) : (JobOfferEntity) -> Unit {
    override fun invoke(it: JobOfferEntity) {
        // Same conversion as the page-loaded path, but this action takes only the list and the
        // page.
        dispatch(RemoveItemOfferLoadedAction(
            it.jobs.map { job -> job.toFicha(middleware.taxRepo) },
            page
            )
        )
    }
}
