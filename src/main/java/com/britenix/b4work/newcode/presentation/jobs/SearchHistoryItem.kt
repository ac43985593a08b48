/*
 * Wraps one past search and tells list diffing to match entries by their text.
 */
package com.britenix.b4work.newcode.presentation.jobs

import androidx.recyclerview.widget.DiffUtil

data class SearchHistoryItem(val value: String)

object HistoryItemDiff : DiffUtil.ItemCallback<SearchHistoryItem>() {
    override fun areItemsTheSame(oldItem: SearchHistoryItem, newItem: SearchHistoryItem): Boolean =
        oldItem.value == newItem.value

    /**
     * With value as the only field, this gives the same answer as the identity check above.
     */
    override fun areContentsTheSame(oldItem: SearchHistoryItem, newItem: SearchHistoryItem): Boolean =
        oldItem == newItem
}
