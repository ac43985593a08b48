/*
 * Holds one company's identity, logo URLs, branding colours and selection flags as a flat record,
 * and a companion factory builds the fallback entry. isDefault recognises that entry by comparing
 * companyId with the same fixed id the factory assigns.
 */
package com.britenix.b4work.domain.model

data class CompanyUngruped(
    var companyId: String,
    var companyName: String,
    val smallLogoUrl: String,
    val mediumLogoUrl: String,
    val largeLogoUrl: String,
    val baseColor: String,
    val alternativeColor: String,
    val activeInscriptions: Int = 0, // Total Applications
    val selected: Boolean = false,
    var viewed: Boolean = true,
    var publishedJobs: Int = 0,
    var isAllCompanies: Boolean = false,
    var removable: Boolean = true
) {
    val isDefault: Boolean
        get() = companyId == "b4work"

    companion object {
        const val DEFAULT_BRANDING_COLOR = "#303030"

        /**
         * The fallback entry is flagged isAllCompanies, takes its small logo from a bundled app
         * asset and leaves the name and the other logo URLs empty.
         */
        fun default(isClosedScope: Boolean = false): CompanyUngruped {
            val data = CompanyUngruped(
                companyId = "b4work",
                companyName = "",
                smallLogoUrl = "file:///android_asset/ic_company_default.png",
                mediumLogoUrl = "",
                largeLogoUrl = "",
                baseColor = DEFAULT_BRANDING_COLOR,
                alternativeColor = "#ebebeb",
                selected = false,
                isAllCompanies = true
            )
            return data
        }
    }
}
