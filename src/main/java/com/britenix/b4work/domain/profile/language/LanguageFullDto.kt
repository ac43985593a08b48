/*
 * Groups a profile's language entries in one reassignable list, empty by default.
 */
package com.britenix.b4work.domain.profile.language

data class LanguageFullDto(
    var languages: List<LanguageDto> = emptyList()
)
