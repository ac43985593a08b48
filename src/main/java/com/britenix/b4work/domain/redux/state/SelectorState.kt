/*
 * Immutable rekotlin state holding two company counts, both defaulting to zero.
 */
package com.britenix.b4work.domain.redux.state

import org.rekotlin.StateType

data class SelectorState(
    val companiesSize: Int = 0,
    val notViewedCompanies: Int = 0
) : StateType
