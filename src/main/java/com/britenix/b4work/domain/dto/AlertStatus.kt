package com.britenix.b4work.domain.dto

data class AlertStatus(val activated: Boolean, val hasToFollowUp: Boolean)
