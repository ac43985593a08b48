/*
 * Renders one work-experience entry in a RecyclerView row in one of three modes: profile and
 * preview draw a timeline (circle, optional connecting line, description), while detail hides the
 * timeline and shows the edit icon. Each mode sets visibility first, then calls render to fill the
 * shared text fields from an ExperienceModel. bind is separate from the render calls, so the edit
 * click always uses the dto last passed to bind.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ViewExperienceReadyBinding
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter

class ExperienceViewHolder(view: View, private val taxonomyPresenter: ITaxonomyPresenter?) : RecyclerView.ViewHolder(view) {

    /**
     * Only binds to the already inflated itemView on first access, without locking, so it should
     * be used from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ViewExperienceReadyBinding.bind(itemView) }

    fun renderProfile(dto: ExperienceDto, isLatest: Boolean) {
        binding.ivEdit.hide()
        binding.vCircle.show()
        // When isLatest is true the connecting line is hidden, ending the timeline at this row;
        // otherwise it is shown explicitly because a recycled row may have hidden it.
        if (isLatest) binding.vLine.hide()
        else binding.vLine.show()
        render(dto)
        // Hidden first so a recycled row never keeps another entry's text; a null or empty
        // description leaves it hidden.
        binding.tvDescription.hide()
        dto.description?.let {
            if (it.isNotEmpty()) {
                binding.tvDescription.update(it, false)
                binding.tvDescription.show()
            }
        }
    }


    fun renderDetail(dto: ExperienceDto) {
        binding.vCircle.hide()
        binding.vLine.hide()
        // Zeroes the date's start margin, since the circle and line are hidden in this mode.
        binding.tvDate.layoutParams = (binding.tvDate.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            marginStart = 0
        }
        binding.ivEdit.show()
        render(dto)
    }

    fun renderPreview(dto: ExperienceDto, isLatest: Boolean) {
        binding.ivEdit.hide()
        binding.vCircle.show()
        if (isLatest) binding.vLine.hide()
        else binding.vLine.show()
        render(dto)
        binding.tvDescription.hide()
        dto.description?.let {
            if (it.isNotEmpty()) {
                // Same as renderProfile except that update receives true here instead of false.
                binding.tvDescription.update(it, true)
                binding.tvDescription.show()
            }
        }
    }

    private fun render(dto: ExperienceDto) {
        // ExperienceModel.from builds all four strings; the localized profile_common_now text
        // comes from the item's context, and the taxonomy presenter may be null.
        val model = ExperienceModel.from(dto = dto, taxonomyPresenter = taxonomyPresenter, now = itemView.context.getString(R.string.profile_common_now))
        binding.tvDate.text = model.date
        binding.tvCompany.text = model.company
        binding.tvRole.text = model.role
        binding.tvSector.text = model.sector
    }

    /**
     * Replaces the edit icon's listener on each call, capturing this dto; with a null callback a
     * click does nothing.
     */
    fun bind(dto: ExperienceDto, onEditClicked: ((ExperienceDto) -> Unit)? = null) {
        binding.ivEdit.setOnClickListener {
            onEditClicked?.invoke(dto)
        }
    }

}
