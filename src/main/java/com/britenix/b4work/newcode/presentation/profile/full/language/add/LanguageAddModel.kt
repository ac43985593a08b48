/*
 * Holds the display labels of a language entry; from() turns the dto's type and level ids into
 * labels by looking each one up in the taxonomy repository.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language.add

import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.domain.repository.ITaxonomyRepository

data class LanguageAddModel(
    val language: String,
    val level: String
) {

    companion object {
        fun from(dto: LanguageDto, repository: ITaxonomyRepository): LanguageAddModel =
            LanguageAddModel(
                language = repository.getById(dto.typeId),
                level = repository.getById(dto.levelId)
            )
    }
}
