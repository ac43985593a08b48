/*
 * Alert schedule and channel, kept as raw AlertPeriod and AlertDistribution codes.
 */
package com.britenix.b4work.data.dto

data class AlertInformation(
    val period: Int,
    val distributionMethod: Int
)
