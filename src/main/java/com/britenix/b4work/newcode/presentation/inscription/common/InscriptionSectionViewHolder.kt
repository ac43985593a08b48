/*
 * Binds one collapsible section: an icon, title, subtitle and count, above a nested list of
 * applications. bind builds a fresh InscriptionApplicationAdapter for that list and passes the
 * section's click listener through to it. onClick toggles the list between shown and hidden, swaps
 * the arrow icon and then adjusts the row's bottom margin through updateMargins.
 */
package com.britenix.b4work.newcode.presentation.inscription.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.newcode.presentation.extensions.getPxFromDp
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.inscription.active.ApplicationCategory
import com.britenix.b4work.newcode.presentation.inscription.active.SectionInfo

class InscriptionSectionViewHolder(itemView: View, val listener: (InscriptionViewDto) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun bind(info: SectionInfo, applicationCategory: ApplicationCategory) {
        itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(info.res)
        itemView.findViewById<AppCompatTextView>(R.id.tvTitleTooltip).text = info.title
        itemView.findViewById<AppCompatTextView>(R.id.tvSubtitle).text = info.subtitle
        // items must not be empty. A list whose first item is an EMPTY placeholder shows "0".
        // Otherwise it shows the size, so three NORMAL items show "3".
        itemView.findViewById<AppCompatTextView>(R.id.tvCount).text =  if (applicationCategory.items[0].type == InscriptionType.EMPTY) "0" else applicationCategory.items.size.toString()
        itemView.findViewById<RecyclerView>(R.id.rvApplications).apply {
            // A new adapter and layout manager are attached on every bind, replacing those of any
            // earlier section this recycled view showed.
            this.adapter = InscriptionApplicationAdapter(applicationCategory.items, listener)
            this.layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * The current visibility decides the direction. Collapsing uses the extra margin only when
     * isBeforeSeparator is true, while expanding always uses it.
     */
    fun onClick(isBeforeSeparator: Boolean = false) {
        if (itemView.findViewById<RecyclerView>(R.id.rvApplications).visibility == View.VISIBLE) {
            itemView.findViewById<ImageView>(R.id.ivArrow).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_inscription_arrow_right))
            itemView.findViewById<RecyclerView>(R.id.rvApplications).hide()
            updateMargins(isBeforeSeparator)
        } else {
            itemView.findViewById<ImageView>(R.id.ivArrow).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_inscription_arrow_down))
            itemView.findViewById<RecyclerView>(R.id.rvApplications).show()
            updateMargins(true)
        }
    }

    fun updateMargins(addExtra: Boolean) {
        // This requires the parent to give the row MarginLayoutParams, or the cast throws. The
        // chosen dimension resource id is passed to getPxFromDp, and the params object is changed
        // in place.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        val margin = if (addExtra) R.dimen.spacing_extra_card else R.dimen.spacing_card
        layoutParams.bottomMargin = itemView.context.getPxFromDp(margin)
    }

}
