/*
 * Holds the list of company id strings sent with a branding request.
 */
package com.britenix.b4work.domain.model.company

data class CompanyBrandingRequest (
    val companiesIds: List<String>
)
