/*
 * Receives the general taxonomy set, then fetches country taxonomies on the IO dispatcher,
 * attaches them to that set and dispatches it as loaded. The work is launched in the middleware's
 * coroutine scope, so invoke returns before the fetch finishes. If the country call or tagging
 * fails, a GenericErrorAction is dispatched instead and the set is never reported as loaded.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.dto.TaxonomyDto
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.TaxonomyLoadedAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.rekotlin.Action

class TaxonomiesHandler(
    private val middleware: OfferMiddleware,
    private val dispatch: (Action) -> Unit
): (TaxonomyDto) -> Unit {

    override fun invoke(taxonomies: TaxonomyDto) {
        middleware.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Country taxonomies come from a separate call and are tagged with the COUNTRY type
                    middleware.apiService.getFilteredCountryTaxonomies().map { taxonomy ->
                        taxonomy.type = TaxonomyType.COUNTRY.value
                        taxonomy
                    }.let {
                        // Mutates the received DTO in place, so the dispatched action carries that
                        // same object.
                        taxonomies.countryToxonomies = it
                    }
                    dispatch(TaxonomyLoadedAction(taxonomies))
                } catch (e: Throwable) {
                    dispatch(GenericErrorAction(e))
                }
            }
        }
    }

}
