/*
 * Renders CompanyModel items as company cards in a RecyclerView, matching rows by companyId and
 * comparing contents by equality. The owner sets fromAlerts and the two tap callbacks;
 * onBindViewHolder passes their current values into each bind, so a change reaches a card only
 * when it is rebound. With fromAlerts set, companies whose settings disable alerts are drawn
 * disabled and send taps to the disabled callback.
 */
package com.britenix.b4work.newcode.presentation.company

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.newcode.presentation.extensions.inflate
import kotlinx.android.synthetic.main.item_company_card.view.*

class CompanyAdapter : ListAdapter<CompanyModel, CompanyAdapter.ViewHolder>(DiffCallback()) {

    // When true, a card is enabled only if its company's settings enable alerts; when false, every
    // card is enabled.
    var fromAlerts: Boolean = false
    var enabledCompanies = mapOf<String, Boolean>()

    // Both callbacks default to no-op lambdas, so taps before a listener is set do nothing.
    private var clickListener: (CompanyModel) -> Unit = {}
    private var disabledClickListener: () -> Unit = {}

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(company: CompanyModel,
                 clickListener: (CompanyModel) -> Unit,
                 disabledClickListener: () -> Unit,
                 fromAlerts: Boolean) {
            // Example: fromAlerts false gives true whatever the settings; fromAlerts true with
            // enableAlerts false gives false, so the card is disabled and a tap reaches
            // disabledClickListener.
            val containsAlert = !fromAlerts || company.settings.enableAlerts
            itemView.ccv_company.setupView(company)
            itemView.ccv_company.showCheck(company.selected)
            itemView.ccv_company.showDivider()
            itemView.ccv_company.setEnabled(containsAlert)

            itemView.setOnClickListener {
                if (containsAlert) {
                    clickListener(company)
                } else {
                    disabledClickListener()
                }
            }

            // Non-default companies hide the subtitle explicitly, because a recycled view may
            // still show it from an earlier binding.
            if (company.isDefaultCompany()) {
                itemView.ccv_company.showSubTitle(itemView.context.getString(R.string.company_selector_see_all_subtitle))
            } else itemView.ccv_company.hideSubTitle()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CompanyModel>() {
        override fun areItemsTheSame(oldItem: CompanyModel, newItem: CompanyModel): Boolean {
            // A changed model with the same company id counts as the same row, so it is updated in
            // place rather than removed and inserted.
            return oldItem.data.companyId == newItem.data.companyId
        }

        override fun areContentsTheSame(oldItem: CompanyModel, newItem: CompanyModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_company_card))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener, disabledClickListener, fromAlerts)
    }

    fun setListener(listener: (CompanyModel) -> Unit) {
        clickListener = listener
    }

    fun onDisabledItemClicked(listener: () -> Unit) {
        disabledClickListener = listener
    }

}
