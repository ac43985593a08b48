/*
 * Compile-time string constants naming the app sections that an alert-related action can start
 * from.
 */
package com.britenix.b4work.data.redux.analytics

object AlertScreensFrom {
    const val ALERTS_SECTION = "alerts_section"
    const val INSCRIPTION_SECTION = "inscription_details"
    const val JOB_DETAILS_SECTION = "job_details"
    const val TAB_COMPANY_SECTION = "tab_company"
    const val TAB_EXPLORER_SECTION = "tab_explore"
}
