/*
 * Shows companies as channel rows and switches each row between normal and edit mode. The host
 * sets items and companyEdited, and every bind reads companyEdited to choose both the row's look
 * (render) and its listeners (bind). With nothing being edited, a tap selects a company and a
 * long-press on a removable one starts editing. While one company is edited, only its row stays
 * enabled: a long-press on it ends editing and its delete icon fires the delete callback, while
 * every other row loses its listeners.
 */
package com.britenix.b4work.newcode.presentation.appHome.channels

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.newcode.presentation.components.home.ChannelItemView
import com.britenix.b4work.newcode.presentation.extensions.inflate

class ChannelsAdapter(
        private val onCompanySelected: (selectedCompany: CompanyUngruped) -> Unit,
        private val onEditCompanySelected: (company: CompanyUngruped) -> Unit,
        private val onHideEditCompanySelected: (company: CompanyUngruped) -> Unit,
        private val onDeleteSelected: (company: CompanyUngruped) -> Unit) : RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {

    /**
     * Rows to show. Setting this does not notify the RecyclerView, so the caller must trigger a
     * rebind.
     */
    var items: List<CompanyUngruped> = emptyList()
    /**
     * The company in edit mode, or null when none. Both onBindViewHolder and the holder's bind
     * read it when a row is bound.
     */
    var companyEdited: CompanyUngruped? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(parent.inflate(R.layout.item_channel))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = items[position]
        val channelEdited = companyEdited
        // Edit mode applies to every row as soon as any company is edited. The last flag marks the
        // edited row itself, matched by equality.
        holder.render(item, channelEdited != null, channelEdited != null && item == channelEdited)
        holder.bind(item, onCompanySelected, onEditCompanySelected, onHideEditCompanySelected, onDeleteSelected)
    }


    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills the row, then sets its state. The row is disabled when another company is edited.
         * It is enabled with the selected background and delete icon when it is the edited one,
         * and enabled without the delete icon otherwise.
         */
        fun render(companyBrandingUngruped: CompanyUngruped, isEditMode: Boolean, isEditedCompany: Boolean) {
            itemView.findViewById<ChannelItemView>(R.id.channelItemView).setupView(companyBrandingUngruped, companyBrandingUngruped)
            if (isEditMode && !isEditedCompany)
                itemView.findViewById<ChannelItemView>(R.id.channelItemView).disable()
            else {
                itemView.findViewById<ChannelItemView>(R.id.channelItemView).enable()
                // Example: with company A edited, row A gets the selected background and the
                // delete icon, while row B is disabled.
                if (isEditMode && isEditedCompany) {
                    itemView.findViewById<View>(R.id.channel_item_background).setBackgroundResource(R.drawable.bg_channel_selected)
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView).showDelete()
                } else {
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView).hideDelete()
                }
            }
        }

        /**
         * Sets the row's listeners and clears the ones the current mode does not use, so a
         * recycled row keeps no handler from its earlier binding.
         */
        fun bind(company: CompanyUngruped,
                 onCompanySelected: (company: CompanyUngruped) -> Unit,
                 onEditCompanySelected: (company: CompanyUngruped) -> Unit,
                 onHideEditCompanySelected: (company: CompanyUngruped) -> Unit,
                 onDeleteSelected: (company: CompanyUngruped) -> Unit) {
            val channelEdited = companyEdited
            when {
                // Normal mode: a tap selects the company and the delete icon does nothing.
                channelEdited == null -> {
                    // Only removable companies can start editing by long-press; other rows have
                    // long-press cleared.
                    if (company.removable)
                        itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                                .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnLongClickListener {
                                    onEditCompanySelected(company)
                                    true
                                }
                    else
                        itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                                .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnLongClickListener(null)
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnClickListener { onCompanySelected(company) }
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ImageView>(R.id.channel_item_delete).setOnClickListener(null)
                }
                // Edited row: a long-press ends editing, a tap does nothing, and the delete icon
                // reports this company.
                channelEdited == company -> {
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnLongClickListener {
                                onHideEditCompanySelected(company)
                                true
                            }
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnClickListener(null)
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ImageView>(R.id.channel_item_delete).setOnClickListener { onDeleteSelected(company) }
                }

                else -> {
                    // Other rows while editing: all listeners are removed, so these rows cannot be
                    // used.
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnLongClickListener(null)
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ConstraintLayout>(R.id.channel_item_container).setOnClickListener(null)
                    itemView.findViewById<ChannelItemView>(R.id.channelItemView)
                            .findViewById<ImageView>(R.id.channel_item_delete).setOnClickListener(null)
                }
            }
        }
    }
}
