/*
 * Shows each company offer as a preview card: a header without its call-to-action buttons, the
 * description rendered from HTML and the apply button hidden.
 */
package com.britenix.b4work.newcode.presentation.offerspreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.databinding.OfferPreviewCardItemBinding
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.toHtml

class OffersPreviewRecyclerViewAdapter(private var offers: List<Offer> = emptyList()) :
    RecyclerView.Adapter<OffersPreviewRecyclerViewAdapter.ViewHolder>() {

    fun submitList(offers: List<Offer>) {
        this.offers = offers
        // The whole list is redrawn on each submit, with no item diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OfferPreviewCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offer = offers[position]
        with(holder.binding) {
            header.setUp(offer)
            header.hideCtas()
            // description is parsed as HTML, so its markup shows formatted.
            tvDescription.text = offer.description.toHtml()
            // Hidden on every bind, so the card only previews the offer.
            btnApply.hide()
        }
    }

    override fun getItemCount(): Int = offers.size

    class ViewHolder(val binding: OfferPreviewCardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
