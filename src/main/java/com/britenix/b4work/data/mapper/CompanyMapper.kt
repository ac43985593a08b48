/*
 * Converts between company search and company data and their network and domain forms. Requests go
 * out through SearchCompanyModel.toEntity, and responses come back through the two company
 * builders. The branding builder gives a lightweight company record that holds only an id, logos
 * and colors. The full mapper hands each section of the response to that section's own toModel.
 */
package com.britenix.b4work.data.mapper

import com.britenix.b4work.data.entity.company.response.CompanyBrandingResponse
import com.britenix.b4work.data.entity.company.response.CompanyResponse
import com.britenix.b4work.data.entity.company.response.toModel
import com.britenix.b4work.data.entity.searchcompany.request.FilterRequest
import com.britenix.b4work.data.entity.searchcompany.request.PageRequest
import com.britenix.b4work.data.entity.searchcompany.request.SearchCompanyRequest
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.domain.model.searchCompany.SearchCompanyModel

/**
 * Puts the name query into a FilterRequest and the page number and size into a PageRequest, passed
 * by position in that order.
 */
fun SearchCompanyModel.toEntity() : SearchCompanyRequest =
    SearchCompanyRequest(
        FilterRequest(
            companyNameQuery = companyNameQuery
        ),
        PageRequest(
            current = currentPage,
            size = pageSize
        )
    )

/**
 * The id comes from the caller and companyName is always an empty string; only the logo URLs and
 * colors are copied from the branding.
 */
fun CompanyBrandingResponse.toCompanyModel(id: String) : CompanyUngruped {
    return CompanyUngruped(
        companyId = id,
        companyName = "",
        smallLogoUrl = this.smallLogoUrl,
        mediumLogoUrl = this.mediumLogoUrl,
        largeLogoUrl = this.largeLogoUrl,
        baseColor = this.baseColor,
        alternativeColor = this.alternativeColor
    )
}

/**
 * Each of the three sections is converted by the toModel imported from the company response
 * package.
 */
fun CompanyResponse.toModel(): CompanyModel {
    return CompanyModel(
        data = this.data.toModel(),
        branding = this.branding.toModel(),
        settings = this.settings.toModel()
    )
}
