/*
 * Loads the user's languages from the repository once the view is created. It then tells the ui
 * Contract to show either the list or the empty state.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language

import com.britenix.b4work.domain.profile.language.LanguageRepository
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionViewModel

class LanguageViewModel(
  ui: ProfileSectionViewModel.Contract<LanguageDto>?,
  private val repository: LanguageRepository
) : ProfileSectionViewModel<LanguageDto>(ui) {

  override var ui: ProfileSectionViewModel.Contract<LanguageDto>? = ui

  interface Contract : ProfileSectionViewModel.Contract<LanguageDto>

  override fun onViewCreated() {
    /**
     * On failure, the view shows the generic error and then the empty state.
     */
    loader(
      func = { repository.get() },
      onFailure = {
        ui?.showGenericError()
        ui?.showEmpty()
      },
      onSuccess = {
        if (it.languages.isEmpty()) {
          // A successful load with zero languages shows the empty state, not an empty list.
          ui?.showEmpty()
        } else {
          ui?.showContent(it.languages)
        }
      }
    )
  }
}
