/*
 * Converts a branding response into the domain model, passing the null-safe getters in small,
 * medium, large, base, alternative order.
 */
@file:JvmName("CompanyBrandingResponseKt")

package com.britenix.b4work.data.entity.company.response

import com.britenix.b4work.domain.model.company.CompanyBrandingModel

fun CompanyBrandingResponse.toModel() =
    CompanyBrandingModel(
        smallLogoUrl,
        mediumLogoUrl,
        largeLogoUrl,
        baseColor,
        alternativeColor
    )
