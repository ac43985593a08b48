/*
 * Derives the alerts view state of a CompanyScreen and exposes it to non-Kotlin callers under
 * separate JVM names, as a plain function and as an extension.
 */
@file:JvmName("AlertsViewStateKt")

package com.britenix.b4work.newcode.presentation.alerts.main

import com.britenix.b4work.domain.redux.state.CompanyScreen

/**
 * A missing selected company counts as default, and only non-default companies count toward having
 * companies.
 */
val CompanyScreen.alertsState: AlertsViewState
    get() = AlertsViewState.get(selectedCompany?.isDefault ?: true, companies.filter { !it.isDefault }.isNotEmpty())

@JvmName("alertsStateOf")
fun getAlertsState(screen: CompanyScreen): AlertsViewState = screen.alertsState

@JvmName("alertsStateOfScreen")
fun CompanyScreen.getAlertsState(): AlertsViewState = alertsState
