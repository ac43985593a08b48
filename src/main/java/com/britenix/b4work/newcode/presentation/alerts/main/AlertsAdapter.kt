/*
 * Binds a list of Alert items into item_alert rows and diffs updates through AlertDiffCallback.
 * Each row shows a title built from keyword and company, a comma-joined location line, and a badge
 * for unviewed alerts. Taps on the row and on its edit button go to two lambdas that the owner
 * registers through onEditClicked and onItemClicked.
 */
package com.britenix.b4work.newcode.presentation.alerts.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.newcode.presentation.alerts.AlertDiffCallback
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.extensions.invisible
import com.britenix.b4work.newcode.presentation.extensions.show

class AlertsAdapter : ListAdapter<Alert, AlertsAdapter.ViewHolder>(AlertDiffCallback) {

    /**
     * Both listeners are lateinit and read only when a row is tapped, so onEditClicked and
     * onItemClicked must be called before the user can click; a tap before that throws.
     */
    private lateinit var editClickListener: (Alert) -> Unit
    private lateinit var itemClickListener: (Alert) -> Unit

    fun onEditClicked(listener: (Alert) -> Unit) {
        this.editClickListener = listener
    }

    fun onItemClicked(listener: (Alert) -> Unit) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertsAdapter.ViewHolder {
        val inflatedView = parent.inflate(R.layout.item_alert)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.render(getItem(position))
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun render(item: Alert) {
            // Keyword "Java" with company "Acme" gives "Java, Acme"; a null keyword gives just
            // "Acme".
            view.findViewById<TextView>(R.id.title).text = item.keyword?.let { "$it, ${item.company}" } ?: item.company
            val labels = (item.provinces + item.areas).map { it.text }

            // reduce throws on an empty list, so with no provinces or areas a single empty string
            // is reduced instead and the description stays blank.
            val labelsText = if (labels.isEmpty()) listOf("") else labels

            // Provinces come before areas: [Madrid] and [Centro] give "Madrid, Centro".
            val locationLabel = labelsText.reduce { totalText, text -> "$totalText, $text" }

            view.findViewById<TextView>(R.id.description).text = locationLabel

            with(view.findViewById<ImageView>(R.id.alertBadge)) {
                if (item.viewed) invisible()
                else show()
            }

            val alertLayout = view.findViewById<ConstraintLayout>(R.id.alertLayout)

            // Click handlers are set again on each bind, so a recycled holder reports the item it
            // currently shows.
            alertLayout.setOnClickListener { itemClickListener(item) }

            val alertEditButton = view.findViewById<AppCompatButton>(R.id.editButton)

            alertEditButton.setOnClickListener { editClickListener(item) }
        }
    }
}
