/*
 * Supplies the course-specific titles, empty-state resources and analytics to the shared profile
 * section screen, and routes course actions to navigation. Koin builds the view model with this
 * fragment as its UI contract, so the view model's loaded list, empty state or error comes back
 * through the base section fragment. Each tracked action sends a CourseMetric key wrapped in an
 * analytics Event before it navigates or closes.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course

import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionFragment
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.course.add.CourseAddFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CourseFragment : ProfileSectionFragment<CourseViewModel, CourseDto, CourseViewHolder>(), CourseViewModel.Contract {

    override val sectionType = SectionType.COURSE

    /**
     * parametersOf(this) hands the fragment to the view model as its ui contract; Koin creates the
     * view model lazily on first access.
     */
    override val viewModel by viewModel<CourseViewModel> { parametersOf(this) }

    override val titleRes = R.string.profile_course_title
    override val descriptionRes = R.string.profile_course_description

    override val emptyImageRes = R.drawable.popups_images_otras_formaciones_copy
    override val emptyDescriptionRes = R.string.profile_full_course_card_description
    override val emptyAddRes = R.string.profile_course_save_add
    override val emptyCaptionRes = 0
    override val emptyWithoutRes = 0

    override fun onAddClicked() {
        analytics.track(Event(CourseMetric.ADD))
        findNavController().navigateSafe(R.id.open_add_course)
    }

    override fun onContent(items: List<CourseDto>) {}

    override fun onBackClicked() {
        analytics.track(Event(CourseMetric.CLOSE))
    }

    override fun onWithoutClicked() {}

    override fun onEditClicked(item: CourseDto) {
        analytics.track(Event(CourseMetric.EDIT))
        // Uses the same destination as adding, and only the args built from the tapped course tell
        // the add screen to open filled in for editing.
        findNavController().navigateSafe(R.id.open_add_course, CourseAddFragment.args(item))
    }

    override fun onDeleteClicked(item: CourseDto) {

    }

    override fun onDownloadClicked(item: CourseDto) {

    }

    override fun onItemClicked(item: CourseDto) {

    }
}
