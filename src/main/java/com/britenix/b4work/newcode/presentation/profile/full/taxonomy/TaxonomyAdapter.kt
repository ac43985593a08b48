/*
 * Shows taxonomies in a RecyclerView. The owner sets `items` as the full set and `filteredItems`
 * as the rows actually shown. Matching rows display their label and report a tap through the
 * constructor callback. The placeholder row shows a message and has its click listener removed.
 */
package com.britenix.b4work.newcode.presentation.profile.full.taxonomy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.newcode.presentation.extensions.inflate

class TaxonomyAdapter(private val onTaxonomyPressed: (Taxonomy) -> Unit) :
    RecyclerView.Adapter<TaxonomyAdapter.TaxonomyViewHolder>() {

    var items: List<Taxonomy> = emptyList()
    /**
     * The owner sets both lists and must call notifyDataSetChanged afterwards. Counting and
     * binding read only `filteredItems`.
     */
    var filteredItems: List<Taxonomy> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxonomyViewHolder {
        return TaxonomyViewHolder(parent.inflate(R.layout.item_body))
    }

    // With no matches a single row shows the "no result" message
    override fun getItemCount(): Int {
        return if (filteredItems.isEmpty()) 1 else filteredItems.size
    }

    override fun onBindViewHolder(holder: TaxonomyViewHolder, position: Int) {
        if (filteredItems.isEmpty()) {
            holder.render(holder.itemView.context.getString(R.string.profile_common_no_result))
            // View holders are recycled, so this removal is needed. Without it, a holder that
            // earlier showed a taxonomy would keep its old listener, and a tap on the placeholder
            // would report that stale item.
            holder.unbind()
        } else {
            val item = filteredItems[position]
            holder.render(item.label)
            holder.bind(item, onTaxonomyPressed)
        }
    }

    inner class TaxonomyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun render(text: String?) {
            itemView.findViewById<TextView>(R.id.tvText).text = text
        }

        fun bind(taxonomy: Taxonomy, onTaxonomyPressed: (Taxonomy) -> Unit) {
            itemView.setOnClickListener { onTaxonomyPressed(taxonomy) }
        }

        fun unbind() {
            itemView.setOnClickListener(null)
        }
    }
}
