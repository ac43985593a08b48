/*
 * Action pairing the last inscription view with company branding, both required and non-null in
 * this constructor.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.model.company.CompanyBrandingModel

data class BindOnBoardingDataLoaded(val lastInscription: InscriptionViewDto, val branding: CompanyBrandingModel) : Action()
