/*
 * Provides the experience section of the full profile screen. It fills the shared section base
 * with its title, empty-state image and labels, and turns user actions into analytics events plus
 * navigation or view model calls. Adding and editing open the same add-experience destination;
 * only editing passes the chosen item as arguments. Choosing to have no experience is tracked and
 * then handed to the view model.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionFragment
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.experience.add.ExperienceAddFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExperienceFragment : ProfileSectionFragment<ExperienceViewModel, ExperienceDto, ExperienceViewHolder>(), ExperienceViewModel.Contract {

    override val sectionType: SectionType = SectionType.EXPERIENCE
    override val titleRes: Int = R.string.profile_experience_title
    override val descriptionRes: Int = 0
    override val emptyDescriptionRes: Int = R.string.profile_full_experience_card_description
    override val emptyCaptionRes: Int = 0
    override val emptyImageRes: Int = R.drawable.popups_images_experiencia_profesional_copy
    override val emptyAddRes: Int = R.string.profile_experience_add
    override val emptyWithoutRes: Int = R.string.profile_experience_no_experience

    /**
     * The fragment passes itself as the Koin parameter and also implements
     * ExperienceViewModel.Contract.
     */
    override val viewModel: ExperienceViewModel by viewModel { parametersOf(this) }

    override fun onContent(items: List<ExperienceDto>) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onItemClicked(item: ExperienceDto) {
    }

    /**
     * The edit event is tracked before navigating, so it is recorded even if navigateSafe does not
     * move.
     */
    override fun onEditClicked(item: ExperienceDto) {
        analytics.track(Event(ExperienceMetric.EDIT))
        findNavController().navigateSafe(
            R.id.open_add_experience,
            ExperienceAddFragment.args(item),
        )
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onDownloadClicked(item: ExperienceDto) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onDeleteClicked(item: ExperienceDto) {
    }

    override fun onAddClicked() {
        analytics.track(Event(ExperienceMetric.ADD))
        // This is the same destination as editing, reached with no arguments, unlike
        // onEditClicked.
        findNavController().navigateSafe(R.id.open_add_experience)
    }

    /**
     * Analytics runs first, and then the view model decides what choosing no experience does to
     * the section.
     */
    override fun onWithoutClicked() {
        analytics.track(Event(ExperienceMetric.WITHOUT))
        viewModel.onWithoutClicked()
    }

    /**
     * This only records the close event; it starts no navigation or view model call.
     */
    override fun onBackClicked() {
        analytics.track(Event(ExperienceMetric.CLOSE))
    }
}
