package com.britenix.b4work.domain.dto

data class CompanyStatus(
    val newAlerts: Boolean,
    val unreadNotifications: Boolean,

    val alertStatus: AlertStatus = AlertStatus(activated = newAlerts, hasToFollowUp = true),
    val npsRequests: Int,
)
