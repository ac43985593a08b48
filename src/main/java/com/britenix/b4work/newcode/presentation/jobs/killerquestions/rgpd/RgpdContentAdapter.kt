/*
 * Shows the RGPD content items in a RecyclerView and tells the listener whether every required
 * checkbox is checked. Each view holder reports check changes through the lambda created in
 * onCreateViewHolder. The adapter keeps a running count of checked boxes, and each change to that
 * count calls the listener again.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions.rgpd

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.britenix.b4work.databinding.ItemRgpdContentBinding
import com.britenix.b4work.domain.dto.RgpdContent

import kotlin.properties.Delegates

class RgpdContentAdapter(
    private val content: List<RgpdContent>,
    val listener: (isEnabled: Boolean) -> Unit
) : RecyclerView.Adapter<RgpdContentViewHolder>() {

    /**
     * Items whose checkbox is required. For example, with 3 required boxes, checking two calls
     * listener(false) and checking the third calls listener(true).
     */
    val requiredChecks = content.filter { it.checkbox.required }.count()
    // Notifies the listener whether the number of accepted checks matches the required ones
    private var allChecks by Delegates.observable(0) { _, _, newValue ->
        listener(newValue == requiredChecks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RgpdContentViewHolder {
        val binding = ItemRgpdContentBinding.inflate(LayoutInflater.from(parent.context))
        // Adds one on check and subtracts one on uncheck. The holder forwards only required boxes,
        // so the count can be compared with requiredChecks.
        return RgpdContentViewHolder(binding) { isChecked ->
            if (isChecked) allChecks ++ else allChecks --
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: RgpdContentViewHolder, position: Int) {
        holder.bind(content[position])
    }
}
