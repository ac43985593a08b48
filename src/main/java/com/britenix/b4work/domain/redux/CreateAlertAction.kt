/*
 * Data-class Action built from a companyId and a required period. The keyword defaults to empty,
 * the country to null, and areas and provinces to empty lists.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AlertTaxonomy

data class CreateAlertAction(
    val companyId: String,
    val keyword: String = "",
    val country: AlertTaxonomy? = null,
    val areas: List<AlertTaxonomy> = emptyList(),
    val provinces: List<AlertTaxonomy> = emptyList(),
    val period: Int
) : Action()
