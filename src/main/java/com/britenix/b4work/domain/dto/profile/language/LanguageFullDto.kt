/*
 * Wraps a profile's language entries in a list that defaults to empty.
 */
package com.britenix.b4work.domain.dto.profile.language

data class LanguageFullDto (
    var languages: List<LanguageDto> = emptyList()
)
