/*
 * DiffUtil matches alerts by id, and rebinds a matched alert only when equals finds a change.
 */
package com.britenix.b4work.newcode.presentation.alerts

import androidx.recyclerview.widget.DiffUtil
import com.britenix.b4work.domain.dto.Alert

object AlertDiffCallback : DiffUtil.ItemCallback<Alert>() {
    override fun areItemsTheSame(oldItem: Alert, newItem: Alert): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Alert, newItem: Alert): Boolean = oldItem == newItem
}
