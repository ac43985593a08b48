/*
 * Holds one language entry: type and level ids plus a description.
 */
package com.britenix.b4work.domain.dto.profile.language

data class LanguageDto (
    val typeId: Int,
    val levelId: Int,
    val description: String
)
