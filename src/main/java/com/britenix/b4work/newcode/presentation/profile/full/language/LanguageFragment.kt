/*
 * Shows the languages section of the full profile by giving ProfileSectionFragment the language
 * titles, empty-state resources, analytics events and navigation. Koin builds the view model with
 * this fragment as its parameter, so LanguageViewModel reports load results back through the
 * Contract that the fragment implements. Editing and adding both go to the R.id.open_add_language
 * destination. Editing also passes the tapped item as arguments.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language

import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionFragment
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.language.add.LanguageAddFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LanguageFragment : ProfileSectionFragment<LanguageViewModel, LanguageDto, LanguageViewHolder>(), LanguageViewModel.Contract {

  /**
   * Row taps, delete and download do nothing in this section. Only edit, add and back have
   * behaviour.
   */
  override fun onItemClicked(item: LanguageDto) = Unit

  override fun onEditClicked(item: LanguageDto) {
    analytics.track(Event(LanguageMetric.EDIT))
    findNavController().navigateSafe(R.id.open_add_language, LanguageAddFragment.args(item))
  }

  override fun onDeleteClicked(item: LanguageDto) = Unit

  override fun onDownloadClicked(item: LanguageDto) = Unit

  override fun onAddClicked() {
    analytics.track(Event(LanguageMetric.ADD))
    findNavController().navigateSafe(R.id.open_add_language)
  }

  override fun onBackClicked() {
    analytics.track(Event(LanguageMetric.CLOSE))
  }

  /**
   * parametersOf(this) gives this fragment to LanguageViewModel as its ui argument.
   */
  override val viewModel: LanguageViewModel by viewModel {
    parametersOf(this)
  }

  override val sectionType: SectionType
    get() = SectionType.LANGUAGE

  override val titleRes: Int
    get() = R.string.profile_language_title

  override val descriptionRes: Int
    get() = R.string.profile_language_empty_description

  override fun onWithoutClicked() {
    // Do Nothing
  }

  override fun onContent(items: List<LanguageDto>) {
    // no-op
  }

  /**
   * Returns 0, which is not a valid resource id. emptyCaptionRes below does the same.
   */
  override val emptyWithoutRes: Int
    get() = 0

  override val emptyImageRes: Int
    get() = R.drawable.popups_images_idiomas_copy

  override val emptyDescriptionRes: Int
    get() = R.string.profile_full_languages_card_description

  override val emptyCaptionRes: Int
    get() = 0

  override val emptyAddRes: Int
    get() = R.string.profile_language_save_add
}
