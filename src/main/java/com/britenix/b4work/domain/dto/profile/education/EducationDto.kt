/*
 * One education entry; only typeId and levelId can be reassigned after construction.
 */
package com.britenix.b4work.domain.dto.profile.education

data class EducationDto(
    val begin: Long = 0,
    val end: Long = 0,
    var typeId: Int = 0,
    var levelId: Int = 0,
    val countryId: Int = 0,
    val description: String = ""
)
