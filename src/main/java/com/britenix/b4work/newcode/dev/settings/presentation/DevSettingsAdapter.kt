/*
 * Renders a fixed list of settings as rows titled with each enum name and reports taps to a
 * callback. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the title and
 * attaches a per-row click listener.
 */
package com.britenix.b4work.newcode.dev.settings.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.DevSettingsHolderBinding
import com.britenix.b4work.newcode.dev.settings.domain.Settings
import com.britenix.b4work.newcode.presentation.extensions.inflate

class DevSettingsAdapter(
    private val list: List<Settings>,
    private val onSelect: (Settings) -> Unit
) : RecyclerView.Adapter<DevSettingsAdapter.DevSettingsViewHolder>() {

    inner class DevSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder on first bind, then reused when the row is recycled.
         */
        private val binding: DevSettingsHolderBinding by lazy(LazyThreadSafetyMode.NONE) {
            DevSettingsHolderBinding.bind(itemView)
        }

        fun bind(item: Settings) {
            binding.tvTitle.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevSettingsViewHolder {
        return DevSettingsViewHolder(
            parent.inflate(R.layout.dev_settings_holder)
        )
    }

    override fun onBindViewHolder(holder: DevSettingsViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // The listener is replaced on every bind, so a recycled row reports its current item
        // rather than an earlier one.
        holder.itemView.setOnClickListener { onSelect(item) }
    }

    override fun getItemCount(): Int = list.size
}
