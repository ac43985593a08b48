/*
 * Status flags plus a count; unless supplied, alertStatus copies newAlerts and sets hasToFollowUp
 * to true.
 */
package com.britenix.b4work.domain.dto

data class CompanyStatus(
    val newAlerts: Boolean,
    val unreadNotifications: Boolean,

    val alertStatus: AlertStatus = AlertStatus(alertsNotificationsActive = newAlerts, hasToFollowUp = true),
    val npsRequests: Int,
)
