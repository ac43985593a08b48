/*
 * Loads the education section and picks the ui state. Each action gives loader a fetch, an error
 * lambda and a result lambda, and ui calls are skipped while ui is null.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education

import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.profile.education.EducationRepository
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionViewModel

class EducationViewModel(override var ui: ProfileSectionViewModel.Contract<EducationDto>?, private val repository: EducationRepository) : ProfileSectionViewModel<EducationDto>(ui) {

    override fun onViewCreated() {
        loader(
                { repository.get() },
                { ui?.showGenericError(); ui?.showEmpty() },
                {
                    // Order matters: a null or false hasEducation wins over the list, and true
                    // with no entries still shows empty. Otherwise entries sort by begin, newest
                    // first, so 2015 comes before 2010.
                    when {
                        it.hasEducation == null -> ui?.showEmpty()
                        it.hasEducation == false -> ui?.showWithout()
                        it.educations.isEmpty() -> ui?.showEmpty()
                        else -> ui?.showContent(it.educations.sortedByDescending { it.begin })
                    }
                })
    }

    /**
     * On failure only the error is shown, and the current view is kept.
     */
    fun onWithoutClicked() {
        loader({ repository.without() },
                { ui?.showGenericError() },
                { ui?.showWithout() })
    }

    interface Contract : ProfileSectionViewModel.Contract<EducationDto>
}
