/*
 * Selected-company data: a nullable last inscription plus the list of job offers.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer

data class SelectedCompanyDataLoaded(
    val lastInscription: InscriptionViewDto?,
    val jobs: List<Offer>
) : Action()
