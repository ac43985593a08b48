/*
 * Redux action that delivers loaded home data: offers, companies, an optional last inscription,
 * and the selected and default company.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped

/**
 * lastInscription is nullable, so consumers must handle its absence.
 */
data class HomeDataLoadedAction(
    val jobs: List<Offer>,
    val companies: List<CompanyUngruped>,
    val lastInscription: InscriptionViewDto?,
    val closeScope: Boolean,
    val selectedCompanyId: String,
    val defaultCompany: CompanyUngruped
) : Action()
