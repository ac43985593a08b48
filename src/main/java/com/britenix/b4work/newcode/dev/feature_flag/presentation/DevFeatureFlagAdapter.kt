/*
 * Shows each flag with its on/off state as a switch row in a RecyclerView and reports every user
 * flip through onToggle. Rows read their state from the pair list passed in, which the adapter
 * never changes, so each bind sets the switch from that list.
 */
package com.britenix.b4work.newcode.dev.feature_flag.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.DevFeatureFlagHolderBinding
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlag
import com.britenix.b4work.newcode.presentation.extensions.inflate

internal class DevFeatureFlagAdapter(
    private val list: List<Pair<FeatureFlag, Boolean>>,
    private val onToggle: (FeatureFlag, Boolean) -> Unit
): RecyclerView.Adapter<DevFeatureFlagAdapter.DevFeatureFlagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevFeatureFlagViewHolder {
        return DevFeatureFlagViewHolder(parent.inflate(R.layout.dev_feature_flag_holder))
    }

    override fun onBindViewHolder(holder: DevFeatureFlagViewHolder, position: Int) {
        holder.render(list[position], onToggle)
    }

    override fun getItemCount(): Int = list.size

    inner class DevFeatureFlagViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /**
         * Created on the first render from itemView, with no locking since the lazy mode is NONE.
         */
        private val binding by lazy(LazyThreadSafetyMode.NONE) { DevFeatureFlagHolderBinding.bind(itemView) }

        fun render(item: Pair<FeatureFlag, Boolean>, onToggle: (FeatureFlag, Boolean) -> Unit) {
            binding.svFlag.apply {
                text = item.first.name
                // The listener is cleared before isChecked is set, so binding a recycled row does
                // not fire onToggle for the previous or the new flag.
                setOnCheckedChangeListener(null)
                isChecked = item.second
                setOnCheckedChangeListener { _, isChecked ->
                    onToggle(item.first, isChecked)
                }
            }
        }

    }
}
