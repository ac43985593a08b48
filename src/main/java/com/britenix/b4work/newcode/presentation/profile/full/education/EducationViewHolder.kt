/*
 * Binds one education entry to a card row in a RecyclerView. It sets the edit icon's visibility
 * from the screen the holder was built for and converts the entry with EducationModel.from, using
 * the localized "now" text for ongoing studies. It then fills the card's text views.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ViewEducationReadyBinding
import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.profile.full.ProfileScreen

class EducationViewHolder(
    view: View,
    private val screen: ProfileScreen,
    private val taxonomyPresenter: ITaxonomyPresenter?
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created from itemView on first use and then reused; the lazy is
     * unsynchronised, so it must first be read from a single thread.
     */
    private val binding: ViewEducationReadyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewEducationReadyBinding.bind(itemView)
    }

    fun render(dto: EducationDto, onEditClicked: ((EducationDto) -> (Unit))? = null) {
        // Only DETAIL shows the edit icon, and FULL_PROFILE and PREVIEW hide it. Any other screen
        // leaves its visibility as it was.
        when (screen) {
            ProfileScreen.DETAIL -> binding.ivEdit.show()
            ProfileScreen.FULL_PROFILE, ProfileScreen.PREVIEW -> binding.ivEdit.hide()
            else -> Unit
        }
        val model = EducationModel.from(dto, taxonomyPresenter, itemView.context.getString(R.string.profile_common_now))

        binding.apply {
            tvDate.text = model.date
            tvTitle.text = model.title
            tvStudyCenter.text = model.educationCenter
            tvStudies.text = model.typeStudies
            tvStudiesLevel.text = model.levelStudies
            // The listener is replaced on every render so it holds the current dto after the row
            // is rebound; with no callback, a tap does nothing.
            ivEdit.setOnClickListener {
                onEditClicked?.invoke(dto)
            }
        }
    }
}
