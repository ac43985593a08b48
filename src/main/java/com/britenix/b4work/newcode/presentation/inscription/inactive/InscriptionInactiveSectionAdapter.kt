/*
 * Builds the inactive tab's section cards the same way as the active adapter, pairing each
 * category with the SectionInfo at its position. A header tap only calls the holder's onClick and
 * reports no event.
 */
package com.britenix.b4work.newcode.presentation.inscription.inactive

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.inscription.active.ApplicationCategory
import com.britenix.b4work.newcode.presentation.inscription.active.SectionInfo
import com.britenix.b4work.newcode.presentation.inscription.common.InscriptionSectionViewHolder

/**
 * The inactive tab's sections (low activity, closed), matched by position with their SectionInfo.
 */
class InscriptionInactiveSectionAdapter(
        private val data: List<ApplicationCategory>,
        private val sectionsInfo: List<SectionInfo>,
        private val onItemClick: (InscriptionViewDto) -> Unit
) : RecyclerView.Adapter<InscriptionSectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InscriptionSectionViewHolder =
            InscriptionSectionViewHolder(parent.inflate(R.layout.item_card_applications_section), onItemClick)

    /**
     * Counting only the positions present in both lists keeps both lookups in onBindViewHolder in
     * range.
     */
    override fun getItemCount(): Int = minOf(data.size, sectionsInfo.size)

    override fun onBindViewHolder(holder: InscriptionSectionViewHolder, position: Int) {
        holder.bind(sectionsInfo[position], data[position])
        // The listener is replaced on each bind, so a recycled holder acts on the card it now
        // shows.
        holder.itemView.setOnClickListener { holder.onClick() }
    }
}
