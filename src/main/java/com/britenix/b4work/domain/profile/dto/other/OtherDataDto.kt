/*
 * Holds a profile's driving licences as strings, defaulting to an empty list.
 */
package com.britenix.b4work.domain.profile.dto.other

data class OtherDataDto(
    val drivingLicences: List<String> = emptyList()
)
