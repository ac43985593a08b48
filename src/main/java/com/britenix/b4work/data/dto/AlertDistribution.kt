/*
 * Integer codes for alert delivery channels, stored in AlertInformation.distributionMethod.
 */
package com.britenix.b4work.data.dto

enum class AlertDistribution(val value: Int) {
    DISTRIBUTION_PUSH(0),
    DISTRIBUTION_MAIL(1)
}
