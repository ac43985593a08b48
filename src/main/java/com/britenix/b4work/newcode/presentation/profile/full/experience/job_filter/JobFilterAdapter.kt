/*
 * Lists plain text suggestions in a RecyclerView and passes the tapped suggestion's text to the
 * callback given to the adapter. Each row inflates the body item layout, shows its string in
 * tvText and gets a click listener bound to that same string.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.job_filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.inflate

class JobFilterAdapter(
    private val onSuggestionPressed: (String) -> Unit
) : RecyclerView.Adapter<JobFilterAdapter.JobFilterViewHolder>() {

    /**
     * Plain assignment does not notify the RecyclerView, so whoever sets this list must also
     * trigger a change notification for rows to refresh.
     */
    var items: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobFilterViewHolder {
        return JobFilterViewHolder(parent.inflate(R.layout.item_body))
    }

    override fun onBindViewHolder(holder: JobFilterViewHolder, position: Int) {
        val job = items[position]

        holder.render(job)

        // Each bind replaces the row's click listener, so a recycled holder reports the string it
        // shows now, not an earlier one.
        holder.bind(job, onSuggestionPressed)
    }

    override fun getItemCount() = items.size

    inner class JobFilterViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        fun render(text: String) {
            itemView.findViewById<TextView>(R.id.tvText).text = text
        }

        fun bind(suggestion: String, onSuggestionPressed: (String) -> Unit) {
            itemView.setOnClickListener {
                onSuggestionPressed(suggestion)
            }
        }

        fun unbind() {
            itemView.setOnClickListener(null)
        }
    }
}
