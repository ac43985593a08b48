/*
 * A data-class action carrying the country and area lists, plus lists of provinces keyed by an
 * Int.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AlertTaxonomy

data class RequestAlertTaxonomiesSuccessAction(
        val countries: List<AlertTaxonomy>,
        val areas: List<AlertTaxonomy>,
        val provinces: Map<Int, List<AlertTaxonomy>>
) : Action()
