/*
 * Action carrying an alert edit; companyId, alertId and period are required, the rest default to
 * empty or null.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AlertTaxonomy

data class EditAlertAction(val companyId : String, val alertId : String,
                           val keyword : String = "", val country: AlertTaxonomy? = null, val areas : List<AlertTaxonomy> = listOf(),
                           val provinces : List<AlertTaxonomy> = listOf(), val period: Int): Action()
