/*
 * Maps the settings response to its model; each flag is true only when it is exactly 1, so 0 or 2
 * both give false.
 */
@file:JvmName("CompanySettingsResponseKt")

package com.britenix.b4work.data.entity.company.response

import com.britenix.b4work.domain.model.company.CompanySettingsModel

fun CompanySettingsResponse.toModel() =
    CompanySettingsModel(
        alerts == 1,
        noFeedback == 1,
        selectorWeight == 1
    )
