/*
 * Loads the user's courses when the view is created and tells the UI contract whether to show the
 * list, the empty state or an error.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course

import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.course.CourseRepository
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionViewModel

class CourseViewModel(
        ui: ProfileSectionViewModel.Contract<CourseDto>?,
        private val repository: CourseRepository
) : ProfileSectionViewModel<CourseDto>(ui) {

    interface Contract : ProfileSectionViewModel.Contract<CourseDto>

    override var ui: ProfileSectionViewModel.Contract<CourseDto>? = ui

    override fun onViewCreated() {
        // On success an empty list shows the empty state, otherwise courses are sorted newest
        // start first, e.g. begins 100, 300, 200 become 300, 200, 100; on failure the error is
        // shown and then the empty state.
        loader(
                func = { repository.get() },
                onSuccess = { if (it.isEmpty()) ui?.showEmpty() else ui?.showContent(it.sortedByDescending { it.begin }) },
                onFailure = { ui?.showGenericError(); ui?.showEmpty() }
        )
    }

}
