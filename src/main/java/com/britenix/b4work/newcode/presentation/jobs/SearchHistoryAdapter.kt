/*
 * Shows search history entries in a RecyclerView, each row with its text and a remove button. Taps
 * on a row, and on its remove button, are passed to callbacks set through onClick and onRemove.
 * Because Holder is an inner class, its click handlers read those callbacks from the adapter when
 * a tap happens. A callback set after rows are bound still takes effect.
 */
package com.britenix.b4work.newcode.presentation.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.inflate

class SearchHistoryAdapter : ListAdapter<SearchHistoryItem, SearchHistoryAdapter.Holder>(HistoryItemDiff) {
    /**
     * Null until onClick is called, so row taps before then do nothing; onRemoveListener works the
     * same way for the remove button.
     */
    private var onCLickListener: ((SearchHistoryItem) -> Unit)? = null
    private var onRemoveListener: ((SearchHistoryItem) -> Unit)? = null

    fun onClick(listener: (SearchHistoryItem) -> Unit) {
        onCLickListener = listener
    }

    fun onRemove(listener: (SearchHistoryItem) -> Unit) {
        onRemoveListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.search_history_item))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class Holder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up and handlers are set again on every bind, so a recycled row always
         * reports the item it now shows rather than an earlier one.
         */
        fun bind(searchHistoryItem: SearchHistoryItem) {
            val historyValue = view.findViewById<TextView>(R.id.historyItemText)
            val historyRemove = view.findViewById<AppCompatImageButton>(R.id.historyItemRemoveIcon)
            historyValue.text = searchHistoryItem.value

            view.setOnClickListener {
                onCLickListener?.invoke(searchHistoryItem)
            }

            historyRemove.setOnClickListener {
                onRemoveListener?.invoke(searchHistoryItem)
            }
        }
    }
}
