/*
 * Shows a list of offers in a RecyclerView, inflating each row from home_offer_item and filling
 * its HomeOfferCard. Callers replace the whole list through submitList, and onBindViewHolder
 * passes each row's offer and the shared click callback to ViewHolder.bind. Clicks report the
 * offer with the row's layout position.
 */
package com.britenix.b4work.newcode.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.components.HomeOfferCard
import com.britenix.b4work.newcode.presentation.extensions.getColor

class CompanyOfferAdapter(private val clickListener: (offer: Offer, position: Int) -> Unit) :
    RecyclerView.Adapter<CompanyOfferAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and no rows appear until submitList is called.
     */
    private var homeOffers: List<Offer> = listOf()

    override fun getItemCount() = homeOffers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.home_offer_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(homeOffers[position], clickListener)

    fun submitList(offers: List<Offer>) {
        this.homeOffers = offers
        // Redraws every row with no diffing, even if only one offer changed.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(offer: Offer, clickListener: (offer: Offer, position: Int) -> Unit) {
            // The listener is set again on each bind, so a recycled row reports its current offer,
            // and the position is read when the click happens.
            itemView.setOnClickListener {
                clickListener(
                    offer,
                    this.layoutPosition
                )
            }

            (itemView.findViewById<View>(R.id.hoc_card) as HomeOfferCard).run {
                setBrandingColor(Branding.getColor())
                setUp(offer.nombreEmpresa, offer.name, offer.imagePrincipal)
                setTags(
                    offer.province,
                    offer.disciplina,
                    offer.salaryMax,
                    offer.salaryMin,
                    offer.tipoJornada,
                    offer.tipoContrato,
                    offer.sector,
                    offer.vacantes.toString()
                )
            }
        }
    }
}
