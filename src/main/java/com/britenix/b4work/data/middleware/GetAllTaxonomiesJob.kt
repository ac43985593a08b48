/*
 * Holds a middleware, locale and dispatch so the all-taxonomies fetch can be run later from a
 * coroutine.
 */
package com.britenix.b4work.data.middleware

import org.rekotlin.Action

class GetAllTaxonomiesJob(
    private val middleware: OfferMiddleware,
    private val locale: String,
    private val dispatch: (Action) -> Unit) {

    suspend fun execute(){
        middleware.getAllTaxonomies(locale, dispatch)
    }

}
