/*
 * Redux action that delivers home data loaded for one chosen company as a single immutable
 * payload.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped

/**
 * Holds the same fields as HomeDataLoadedAction but in a different order, so positional arguments
 * do not match between the two.
 */
data class HomeCompanyDataByIdLoadedAction(
    val lastInscription: InscriptionViewDto?,
    val jobs: List<Offer>,
    val companies: List<CompanyUngruped>,
    val selectedCompanyId: String,
    val closeScope: Boolean,
    val defaultCompany: CompanyUngruped
) : Action()
