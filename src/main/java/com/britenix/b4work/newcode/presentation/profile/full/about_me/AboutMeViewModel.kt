/*
 * Loads and saves the short description through the repository and drives the screen through
 * Contract. On view creation it fetches the stored text and sets up the field's max-length rule.
 * On save it checks that rule again before it writes anything.
 */
package com.britenix.b4work.newcode.presentation.profile.full.about_me

import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import com.britenix.b4work.domain.profile.about_me.AboutMeRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.profile.util.ProfileValidator

import timber.log.Timber

class AboutMeViewModel(
        override var ui: Contract?,
        private val repository: AboutMeRepository
) : AsyncViewModel<AboutMeViewModel.Contract>(ui) {

    interface Contract : AsyncViewModel.Contract {
        fun showAboutMe(text: String)
        fun setupAboutMe(condition: (String) -> Boolean)
        fun focusAboutMe()
        fun onSaveConfirmed()
    }

    // AboutMeFragment

    fun onViewCreated() {
        ui?.showLoading()
        loader(
                func = { repository.get() },
                onFailure = { Timber.e(it) },
                onSuccess = { dto ->
                    dto?.let { ui?.showAboutMe(it.aboutMe) }
                }
        )

        initializeValidations()
    }

    fun onSaveClicked(shortDescription: String) {
        if (isValid(shortDescription)) {
            loader(
                    func = { repository.put(AboutMeDto(shortDescription)) },
                    onFailure = { ui?.showGenericError() },
                    onSuccess = { ui?.onSaveConfirmed() }
            )
        }
    }

    // Private

    private fun initializeValidations() {
        ui?.setupAboutMe { ProfileValidator.validMaxChars(it) }
    }

    private fun isValid(shortDescription: String): Boolean {
        val isValid = ProfileValidator.validMaxChars(shortDescription)
        // Invalid text never reaches the repository; moving focus to the field is the only signal
        // the user gets.
        if (!isValid) ui?.focusAboutMe()
        return isValid
    }
}
