/*
 * Immutable ReKotlin state for alerts, their paged offers, location taxonomies and one-shot
 * success flags; every field has a default, so AlertsState() is a valid empty state.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.dto.AlertTaxonomy
import org.rekotlin.StateType

data class AlertsState(
    val alerts: List<Alert> = listOf(),
    val alertOffers: Map<String, AlertOfferPagination> = mapOf(),

    val hasError: Boolean = false,
    val showBadge: Boolean = false,

    val countries: List<AlertTaxonomy> = listOf(),
    val provinces: Map<Int, List<AlertTaxonomy>> = mapOf(),
    val areas: List<AlertTaxonomy> = listOf(),

    val creationSuccess: Boolean = false,
    val editSuccess: Boolean = false,
    val deletionSuccess: Boolean = false,
    val companiesWithAlerts: List<String> = listOf("b4work")
) : StateType
