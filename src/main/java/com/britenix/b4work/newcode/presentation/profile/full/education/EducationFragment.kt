/*
 * Configures the shared profile section screen for education entries: it supplies the section
 * type, texts and empty-state resources, and answers the user actions that the view model reports
 * through its Contract. Each handled action first records an analytics event from EducationMetric
 * and then acts. Add and edit open the same add-education destination, and edit also passes the
 * chosen entry as arguments. The "without" option is handed on to the view model, and back only
 * records the close event.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education

import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionFragment
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.education.add.EducationAddFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EducationFragment :
    ProfileSectionFragment<EducationViewModel, EducationDto, EducationViewHolder>(),
    EducationViewModel.Contract {

    override val sectionType: SectionType
        get() = SectionType.EDUCATION

    /**
     * Koin builds the view model with this fragment as its parameter, which is how the view model
     * gets the Contract it calls back into.
     */
    override val viewModel: EducationViewModel by viewModel {
        parametersOf(this)
    }

    override val titleRes: Int
        get() = R.string.profile_education_title

    override val descriptionRes: Int
        get() = R.string.profile_education_description

    override val emptyImageRes: Int
        get() = R.drawable.popups_images_formacion_copy

    override val emptyDescriptionRes: Int
        get() = R.string.profile_full_education_card_description

    override val emptyWithoutRes: Int
        get() = R.string.profile_education_without

    override val emptyCaptionRes: Int
        get() = 0

    override val emptyAddRes: Int
        get() = R.string.profile_education_save_add

    override fun onContent(items: List<EducationDto>) {
        // Nothing to do yet...
    }

    override fun onAddClicked() {
        analytics.track(Event(EducationMetric.ADD))
        findNavController().navigateSafe(
            R.id.open_add_education
        )
    }

    override fun onBackClicked() {
        analytics.track(Event(EducationMetric.CLOSE))
    }

    override fun onWithoutClicked() {
        analytics.track(Event(EducationMetric.WITHOUT))
        viewModel.onWithoutClicked()
    }

    override fun onItemClicked(item: EducationDto) {
    }

    override fun onDownloadClicked(item: EducationDto) {
    }

    override fun onEditClicked(item: EducationDto) {
        analytics.track(Event(EducationMetric.EDIT))
        // Same destination as add, but the arguments built from the item let the form open with
        // this entry.
        findNavController().navigateSafe(
            R.id.open_add_education,
            EducationAddFragment.args(item)
        )
    }

    override fun onDeleteClicked(item: EducationDto) {
    }
}
