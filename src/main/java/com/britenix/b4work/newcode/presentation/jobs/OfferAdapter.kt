/*
 * Shows a list of Offer as offer cards plus a footer row, where the footer is marked by an Offer
 * with a blank id. Data comes in through submitList, which redraws every row. Clicks go out
 * through the OfferItemListener given at construction and through the bottom-reached and footer
 * callbacks. Binding the last row fires bottomReachListener, which drives paging. brandColor and
 * inPreviewMode are read at bind time, so set them before submitting the list, or they reach only
 * rows bound later.
 */
package com.britenix.b4work.newcode.presentation.jobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.databinding.OfferCardItemBinding
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.inflate
import com.britenix.b4work.newcode.presentation.extensions.toHtml
import kotlin.properties.Delegates

class OfferAdapter(private val listener: OfferItemListener) :
    RecyclerView.Adapter<OfferAdapter.OfferHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even for the same list, so all visible rows
     * rebind without diffing.
     */
    private var list by Delegates.observable(emptyList<Offer>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    private var brandColor: Int? = null

    private var bottomReachListener: ((position: Int) -> Unit)? = null

    private var footerListener: (() -> Unit)? = null

    /**
     * Read in bindOffer; when true, the apply button and the header CTAs are hidden on rows bound
     * from then on.
     */
    var inPreviewMode: Boolean = false

    override fun getItemCount() = list.size

    private fun getItem(position: Int) = list[position]

    fun submitList(list: List<Offer>) {
        this.list = list
    }

    fun setBranColor(color: Int) {
        this.brandColor = color
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferHolder {
        return when (viewType) {
            // View type 1 comes from getItemViewType for blank-id items.
            1 -> FooterHolder(parent.inflate(R.layout.alert_offer_footer))
            else -> {
                val binding = OfferCardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OfferViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: OfferHolder, position: Int) {
        // This fires only when the last row is bound, since itemCount <= position + 1 means
        // position == itemCount - 1. With 10 items, binding position 9 gives 10 <= 10 and fires,
        // while position 8 gives 10 <= 9 and does not. Position 0 is excluded, so a one-row list
        // never fires. It fires again whenever the last row is rebound, including after
        // notifyDataSetChanged.
        if (position != 0 && itemCount <= position + 1) {
            bottomReachListener?.invoke(position)
        }
        val item = getItem(position)
        if (holder is OfferViewHolder) {
            holder.bindOffer(item)
        } else if (holder is FooterHolder) {
            // A footer bound before onFooterClicked is called gets no click listener until it is
            // rebound.
            footerListener?.let { holder.bindListener(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A caller adds the footer by putting an Offer whose id is empty or only whitespace into
        // the list. It still counts in itemCount, so it is the row that triggers the bottom
        // callback when it is last.
        return if (getItem(position).id.isBlank()) 1 else 0
    }

    fun onBottomReached(listener: (position: Int) -> Unit) {
        this.bottomReachListener = listener
    }

    fun onFooterClicked(listener: () -> Unit) {
        this.footerListener = listener
    }

    inner class OfferViewHolder(
        val view: OfferCardItemBinding
    ) : OfferHolder(view.root) {
        /**
         * Listeners are set again on every bind, because recycled holders may have been bound to
         * another offer. brandColor falls back to Branding.getColor() when setBranColor was never
         * called.
         */
        fun bindOffer(offer: Offer) {
            onItemClicked(offer)
            view.tvDescription.text = offer.description.toHtml().toString().trim()
            view.header.setUp(offer)
            view.header.setBrandingColor(brandColor ?: Branding.getColor())
            view.btnApply.background = itemView.context.getBrandingButtonBackground()
            if (inPreviewMode) {
                view.btnApply.hide()
                view.header.hideCtas()
            }
        }

        /**
         * layoutPosition is read when the click happens, not when the row is bound, so it reflects
         * the row's current place after inserts or removals.
         */
        private fun onItemClicked(offer: Offer) {
            itemView.setOnClickListener {
                listener.onItemClicked(layoutPosition, offer)
            }
            view.btnApply.setOnClickListener {
                listener.onApplyClicked(layoutPosition, offer)
            }
            view.header.onDiscardClicked {
                listener.onDiscardClicked(layoutPosition, offer.id)
            }
            view.header.onShareClicked {
                listener.onShareClicked(offer)
            }
        }
    }

    inner class FooterHolder(val view: View) : OfferHolder(view) {
        fun bindListener(listener: () -> Unit) {
            view.findViewById<AppCompatButton>(R.id.exploreMoreOffersButton)
                .setOnClickListener { listener() }
        }
    }

    /**
     * A common base so onCreateViewHolder can return either holder type and onBindViewHolder can
     * tell them apart with is-checks.
     */
    abstract inner class OfferHolder(view: View) : RecyclerView.ViewHolder(view)
}
