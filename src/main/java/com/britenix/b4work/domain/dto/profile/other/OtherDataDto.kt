/*
 * Carries driving licences as plain strings, defaulting to an empty list.
 */
package com.britenix.b4work.domain.dto.profile.other

data class OtherDataDto(
    val drivingLicences: List<String> = emptyList()
)
