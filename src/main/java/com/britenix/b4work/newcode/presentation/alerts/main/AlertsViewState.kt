/*
 * Maps two flags to one of three screen states, testing for companies first, so having none wins
 * even when the default company is selected.
 */
package com.britenix.b4work.newcode.presentation.alerts.main

enum class AlertsViewState {
    NO_COMPANIES, DEFAULT_COMPANY, ALERTS;

    companion object {
        fun get(isDefault: Boolean, hasCompanies: Boolean): AlertsViewState = when {
            !hasCompanies -> NO_COMPANIES
            isDefault -> DEFAULT_COMPANY
            else -> ALERTS
        }
    }
}
