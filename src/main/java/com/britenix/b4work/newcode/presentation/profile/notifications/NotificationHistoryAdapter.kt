/*
 * Keeps the whole list in memory and replaces it on each submitList. The screen registers two
 * callbacks: one for a tapped notification, and one for when the last row is bound.
 */
package com.britenix.b4work.newcode.presentation.profile.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.databinding.ItemHistoryNotificationBinding
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility

/**
 * The notification history: a title row, then one row per notification with an unread badge.
 * A row that fails to bind is reported to onError instead of breaking the list.
 */
class NotificationHistoryAdapter(
    private val onError: (Throwable) -> Unit
) : RecyclerView.Adapter<NotificationHistoryAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by submitList; there is no diffing, so notifyDataSetChanged rebinds
     * every row.
     */
    private var items: List<HistoryNotification> = emptyList()
    private var bottomReachedListener: ((Int) -> Unit)? = null
    private var itemClickedListener: ((HistoryNotification) -> Unit)? = null

    fun submitList(list: List<HistoryNotification>) {
        items = list
        notifyDataSetChanged()
    }

    fun onBottomReached(listener: (position: Int) -> Unit) {
        bottomReachedListener = listener
    }

    fun onItemClicked(listener: (HistoryNotification) -> Unit) {
        itemClickedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemHistoryNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.bind(items[position])
        } catch (error: Exception) {
            onError(error)
        }
        // This call is outside the try, so it still fires when the last row fails to bind; with an
        // empty list, lastIndex is -1, no row is bound, and it never fires.
        if (position == items.lastIndex) bottomReachedListener?.invoke(position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemHistoryNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryNotification) {
            binding.historyTitle.toggleVisibility(item.isTitle)
            binding.notificationGroup.toggleVisibility(!item.isTitle)
            // The badge shows only for unviewed notifications, never on the title row.
            binding.badge.toggleVisibility(!item.isTitle && !item.viewed)
            // Cleared first because holders are reused: a title row must not keep the click
            // handler of a notification it showed before.
            binding.root.setOnClickListener(null)
            if (item.isTitle) return
            binding.title.text = item.title
            binding.subTitle.text = item.subtitle
            binding.elapsedTime.text = item.elapsedTime.formatElapsedTime()
            binding.logo.loadUrl(item.logoUrl)
            binding.root.setOnClickListener { itemClickedListener?.invoke(item) }
        }
    }
}
