/*
 * Pairs the latest inscription with company branding for onboarding; either may be null.
 */
package com.britenix.b4work.data.dto

import com.britenix.b4work.domain.dto.InscriptionEntity
import com.britenix.b4work.domain.model.company.CompanyBrandingModel

data class OnBoardingDataDto(
    val lastInscription: InscriptionEntity?,
    val branding: CompanyBrandingModel?
)
