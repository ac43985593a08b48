/*
 * Shows a list of inscriptions and picks a card layout for each row from the inscription's type.
 * getItemViewType maps INACTIVE and NORMAL to the data card and EMPTY to a placeholder.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in and makes
 * clickable only the data cards.
 */
package com.britenix.b4work.newcode.presentation.inscription.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.newcode.presentation.extensions.inflate

class InscriptionApplicationAdapter(val inscriptions: List<InscriptionViewDto>,
                                    val listener: (InscriptionViewDto) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row view-type codes; getItemViewType returns them and onCreateViewHolder reads them back.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_DATA = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_DATA) {
            InscriptionApplicationViewHolder(parent.inflate(R.layout.item_card_applications_data))
        } else {
            InscriptionEmptyViewHolder(parent.inflate(R.layout.item_card_applications_empty))
        }
    }

    override fun getItemCount(): Int = inscriptions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows get no binding and no click listener, so tapping them does nothing.
        if (holder is InscriptionApplicationViewHolder) {
            val inscription = inscriptions[position]
            holder.bind(inscription)
            // The listener is set again on every bind and captures this row's inscription, so a
            // recycled view reports its current item.
            holder.itemView.setOnClickListener {
              listener(inscription)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = inscriptions[position].type
        // Because this `when` is used as a value and has no else, any new InscriptionType must be
        // mapped here.
        return when(type) {
            InscriptionType.INACTIVE, InscriptionType.NORMAL -> VIEW_TYPE_DATA
            InscriptionType.EMPTY -> VIEW_TYPE_EMPTY
        }
    }

    inner class InscriptionEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
