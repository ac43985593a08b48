/*
 * Wraps the list of info modules that make up company information.
 */
package com.britenix.b4work.domain.dto

data class CompanyInfo(
    val infoModules: List<CompanyInfoModule>
)
