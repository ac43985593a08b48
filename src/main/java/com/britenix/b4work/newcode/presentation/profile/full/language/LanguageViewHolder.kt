/*
 * Draws one language row. It sets the edit icon's visibility from the screen, fills the language
 * and level text through LanguageModel, and sends edit taps back with that row's dto.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.databinding.ViewLanguageReadyBinding
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.profile.full.ProfileScreen

class LanguageViewHolder(
  view: View,
  private val screen: ProfileScreen,
  private val taxonomyPresenter: ITaxonomyPresenter?
) : RecyclerView.ViewHolder(view) {

  /**
   * Binds the view on first access and reuses it for every later render of this holder. No thread
   * synchronisation is used.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ViewLanguageReadyBinding.bind(itemView)
  }

  /**
   * If onEditClicked is null, the edit icon stays tappable but the tap does nothing.
   */
  fun render(dto: LanguageDto, onEditClicked: ((LanguageDto) -> Unit)? = null) {
    // For screens not listed here, the icon keeps whatever visibility the last render gave it.
    // This matters because holders are recycled.
    when (screen) {
      ProfileScreen.FULL_PROFILE,
      ProfileScreen.PREVIEW -> binding.ivEdit.hide()
      ProfileScreen.DETAIL -> binding.ivEdit.show()
      else -> Unit
    }

    with(LanguageModel.from(dto, taxonomyPresenter)) {
      binding.tvLanguage.text = languageType
      binding.tvLanguageLevel.text = languageLevel
      // The listener is replaced on every render, so a recycled holder reports its current dto and
      // not an earlier one.
      binding.ivEdit.setOnClickListener { onEditClicked?.invoke(dto) }
    }
  }
}
