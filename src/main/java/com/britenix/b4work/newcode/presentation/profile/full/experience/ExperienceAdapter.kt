/*
 * Lists experience entries, shows a placeholder row when the list is empty, and in full-profile
 * mode collapses the list to three rows, the third being a see-more row. getItemCount and
 * getItemViewType test the same conditions, so changing one needs the same change in the other.
 * Tapping see-more sets seeMoreClicked and refreshes the list, which then shows every item.
 * Nothing in this class sets the flag back to false.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.profile.experience.ExperienceDto
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter

class ExperienceAdapter(private val isFullProfile: Boolean,
                        private val taxonomyPresenter: ITaxonomyPresenter,
                        private val onEditClicked: ((ExperienceDto) -> Unit)? = null,
                        private val onSeeMoreClicked: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val VIEW_TYPE_EXPERIENCE = 0
        const val VIEW_TYPE_NO_EXPERIENCE = 1
        const val VIEW_SEE_MORE = 2
    }

    private var seeMoreClicked = false
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var items: List<ExperienceDto> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_NO_EXPERIENCE -> {
                val item = parent.inflate(R.layout.view_profile_content_no)
                NoExperienceViewHolder(item)
            }
            VIEW_SEE_MORE -> {
                val item = parent.inflate(R.layout.view_profile_content_see_more)
                SeeMoreViewHolder(item)
            }
            else -> {
                val item = parent.inflate(R.layout.view_experience_ready)
                ExperienceViewHolder(item)
            }
        }
    }

    /**
     * Picks the binding from the holder's class, which onCreateViewHolder chose from
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NoExperienceViewHolder) {
            (holder.itemView as? TextView)?.text = holder.itemView.context.getString(R.string.profile_experience_no_experience)
        } else if (holder is ExperienceViewHolder) {
            holder.render(items[position])
        } else if (holder is SeeMoreViewHolder) {
            // The listener runs the caller's callback, sets the flag, then forces a full rebind so
            // that the row count and view types are worked out again without the collapse.
            holder.itemView.setOnClickListener {
                onSeeMoreClicked?.invoke()
                seeMoreClicked = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * For example, with 5 items in full-profile mode and see-more not yet tapped, there are 3
     * rows: items 0 and 1, then the see-more row at position 2. After the tap there are 5 rows.
     * Outside full-profile mode there are always 5. An empty list gives 1 placeholder row.
     */
    override fun getItemCount(): Int =
        when {
            items.isEmpty() -> 1
            items.size >= 3 && isFullProfile && !seeMoreClicked -> 3
            else -> items.size
        }

    override fun getItemViewType(position: Int): Int =
        when {
            position == 0 && items.isEmpty() -> VIEW_TYPE_NO_EXPERIENCE
            // The item at index 2 is hidden behind see-more until the list is expanded.
            position == 2 && items.size >= 3 && isFullProfile && !seeMoreClicked -> VIEW_SEE_MORE
            else -> VIEW_TYPE_EXPERIENCE
        }

    inner class ExperienceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun render(dto: ExperienceDto) {
            // Views are recycled, so each branch sets both visibilities explicitly. Full profile
            // shows the timeline group and hides edit; otherwise the group is hidden, the date's
            // start margin is set to zero and edit is shown.
            if (isFullProfile) {
                itemView.findViewById<Group>(R.id.grpCircleLine).show()
                itemView.findViewById<TextView>(R.id.tvEdit).hide()
            } else {
                itemView.findViewById<Group>(R.id.grpCircleLine).hide()
                val layoutMargins = itemView.findViewById<TextView>(R.id.tvDate).layoutParams as? ConstraintLayout.LayoutParams
                layoutMargins?.marginStart = 0
                itemView.findViewById<TextView>(R.id.tvDate).layoutParams = layoutMargins
                itemView.findViewById<TextView>(R.id.tvEdit).show()
            }
            // Builds the display strings from the dto, the taxonomy presenter and the localized
            // "now" text.
            val experience = ExperienceModel.from(dto, taxonomyPresenter, itemView.context.getString(R.string.profile_common_now))
            itemView.findViewById<TextView>(R.id.tvDate).text = experience.date
            itemView.findViewById<TextView>(R.id.tvCompany).text = experience.company
            itemView.findViewById<TextView>(R.id.tvRole).text = experience.role
            itemView.findViewById<TextView>(R.id.tvSector).text = experience.sector
            // Attached in both modes; when onEditClicked is null, a tap does nothing.
            itemView.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
                onEditClicked?.invoke(dto)
            }
        }
    }

    inner class NoExperienceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SeeMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
