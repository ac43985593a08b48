/*
 * Builds the active tab's section cards from two lists read side by side. Each card is bound to
 * one category and to the SectionInfo at the same position through InscriptionSectionViewHolder.
 */
package com.britenix.b4work.newcode.presentation.inscription.active

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.inscription.common.InscriptionSectionViewHolder

/**
 * One expandable card per category, matched by position with its SectionInfo. Tapping a header
 * toggles its list and reports the section through onHeaderClick.
 */
class InscriptionSectionAdapter(
        private val data: List<ApplicationCategory>,
        private val sectionsInfo: List<SectionInfo>,
        private val onItemClick: (InscriptionViewDto) -> Unit,
        private val onHeaderClick: (String) -> Unit
) : RecyclerView.Adapter<InscriptionSectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InscriptionSectionViewHolder =
            InscriptionSectionViewHolder(parent.inflate(R.layout.item_card_applications_section), onItemClick)

    /**
     * Only positions that both lists cover are shown, so 4 categories with 3 infos give 3 cards
     * and the fourth category is dropped.
     */
    override fun getItemCount(): Int = minOf(data.size, sectionsInfo.size)

    override fun onBindViewHolder(holder: InscriptionSectionViewHolder, position: Int) {
        val info = sectionsInfo[position]
        holder.bind(info, data[position])
        // The listener is set again on every bind, so a recycled holder reports the section at its
        // current position.
        holder.itemView.setOnClickListener {
            holder.onClick()
            if (info.status != InscriptionStatus.NONE) {
                // The status name is lowercased into the event name, so a status named X is
                // reported as inscription_section_x_clicked.
                onHeaderClick("inscription_section_${info.status.name.lowercase()}_clicked")
            }
        }
    }
}
