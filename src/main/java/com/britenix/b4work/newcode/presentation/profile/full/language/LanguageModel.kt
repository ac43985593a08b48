/*
 * Converts a LanguageDto's type id and level id into display text by looking both up in the
 * taxonomy presenter.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language

import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter

internal data class LanguageModel(
  val languageType: String,
  val languageLevel: String
) {

  companion object {

    /**
     * If the presenter is null, the safe call yields null and orEmpty turns each field into an
     * empty string.
     */
    fun from(dto: LanguageDto, taxonomyPresenter: ITaxonomyPresenter?): LanguageModel =
      LanguageModel(
        languageType = taxonomyPresenter?.getById(dto.typeId).orEmpty(),
        languageLevel = taxonomyPresenter?.getById(dto.levelId).orEmpty()
      )
  }
}
