/*
 * Gson reads the JSON key activated into alertsNotificationsActive.
 */
package com.britenix.b4work.domain.dto

import com.google.gson.annotations.SerializedName

data class AlertStatus(@SerializedName("activated") val alertsNotificationsActive: Boolean, val hasToFollowUp: Boolean)
