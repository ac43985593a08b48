/*
 * Takes a CompanyModel from its arguments and paints the header with its logo, name and colour. It
 * asks the presenter for the offers, which come back through showOffers into the adapter. The add
 * button goes through the presenter to showRgpd, which opens the consent dialog. A Confirm event
 * on the RxBus then makes the presenter add the channel, and onChannelAdded passes the result on
 * to the host activity.
 */
package com.britenix.b4work.newcode.presentation.offerspreview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentOffersPreviewListBinding
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.offerspreview.rgpd.AcceptRGPDDialog
import com.britenix.b4work.newcode.presentation.offerspreview.rgpd.AcceptRGPDEvent
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * A company's offers, shown before joining it; "add company" asks for the RGPD consent and then
 * joins.
 */
class OffersPreviewFragment : RBasePFragment<OffersPreviewPresenter>(), OffersPreviewPresenter.Contract {

    override val layoutId = R.layout.fragment_offers_preview_list

    private val adapter = OffersPreviewRecyclerViewAdapter()
    /**
     * Emitting on it ends every bus subscription tied to it with takeUntil.
     */
    private val disposeBag = PublishSubject.create<Any>()

    /**
     * Read from the arguments on each access; the fragment must be built with buildArgs, or the !!
     * throws.
     */
    private val company: CompanyModel
        get() = requireArguments().getParcelable(COMPANY)!!

    override fun iniPresenter() {
        presenter = get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOffersPreviewListBinding.bind(view)
        view.findViewById<ImageView>(R.id.genericToolbarImageBack).setOnClickListener { findNavController().navigateUp() }
        binding.offersPreviewImageLogo.loadUrl(company.branding.smallLogoUrl)
        binding.offersPreviewTextCompanyWelcome.text = company.data.companyName
        binding.offersPreviewViewCompanyBackground.setBackgroundColor(getColor(company.branding.baseColor))
        binding.offersPreviewRecyclerOffers.layoutManager = LinearLayoutManager(context)
        binding.offersPreviewRecyclerOffers.adapter = adapter
        binding.offersPreviewButtonAddCompany.onClick { presenter.onAddCompanyClicked(company) }

        // Any Confirm event on the bus, whichever dialog sent it, adds the company id it carries.
        RxBus.listen(AcceptRGPDEvent.Confirm::class.java)
            .takeUntil(disposeBag)
            .subscribe { presenter.addChannel(it.companyId) }

        // Offers are requested again on each view creation.
        presenter.loadOffers(company)
    }

    override fun onDestroyView() {
        // Ends the bus subscription before the view goes, so a later onViewCreated does not stack
        // a second one.
        disposeBag.onNext(Any())
        super.onDestroyView()
    }

    override fun showOffers(offers: List<Offer>) {
        adapter.submitList(offers)
    }

    override fun showRgpd(company: CompanyModel) {
        AcceptRGPDDialog().apply {
            // The dialog receives the description text and the company's id, name and logo.
            arguments = AcceptRGPDDialog.buildArgs(
                this@OffersPreviewFragment.getString(R.string.rgpd_description),
                company.data.companyId,
                company.data.companyName,
                company.branding.smallLogoUrl
            )
        }.show(childFragmentManager, AcceptRGPDDialog.TAG)
    }

    /**
     * Nothing happens if the host activity does not implement
     * OnOffersPreviewFragmentInteractionListener.
     */
    override fun onChannelAdded() {
        (activity as? OnOffersPreviewFragmentInteractionListener)?.onChannelAdded()
    }

    interface OnOffersPreviewFragmentInteractionListener {
        fun onChannelAdded()
    }

    companion object {
        private const val COMPANY = "company"

        fun buildArgs(company: CompanyModel) = bundleOf(COMPANY to company)
    }
}
