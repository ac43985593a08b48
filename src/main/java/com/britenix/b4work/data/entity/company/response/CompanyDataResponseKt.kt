/*
 * Maps a company data response to CompanyDataModel using its null-safe id and name.
 */
@file:JvmName("CompanyDataResponseKt")

package com.britenix.b4work.data.entity.company.response

import com.britenix.b4work.domain.model.company.CompanyDataModel

fun CompanyDataResponse.toModel() =
    CompanyDataModel(
        companyId,
        companyName
    )
