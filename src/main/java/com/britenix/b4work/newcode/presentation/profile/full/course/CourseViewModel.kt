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
        loader(
                load = { repository.get() },
                result = { if (it.isEmpty()) ui?.showEmpty() else ui?.showContent(it.sortedByDescending { it.begin }) },
                error = { ui?.showGenericError(); ui?.showEmpty() }
        )
    }

}
