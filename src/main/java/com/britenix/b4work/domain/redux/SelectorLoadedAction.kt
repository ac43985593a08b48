/*
 * Two company counts, both defaulting to zero when omitted at construction.
 */
package com.britenix.b4work.domain.redux

data class SelectorLoadedAction(
    val companiesSize: Int = 0,
    val notViewedCompanies: Int = 0
) : Action()
