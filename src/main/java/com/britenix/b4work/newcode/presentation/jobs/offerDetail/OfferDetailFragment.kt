/*
 * Shows one job offer's details: it reads the Offer and an invitation id from its arguments, fills
 * the header and the HTML description, and sends button taps to the presenter. The presenter is
 * built by Koin with this fragment as its parameter and is given this fragment as its ui. It
 * answers through the Contract methods, which choose between the single apply button and the
 * invitation button pair, open the rejection dialog, install the alert creator and recolor the
 * controls. onViewCreated binds every view before it asks the presenter for the alert creator.
 */
package com.britenix.b4work.newcode.presentation.jobs.offerDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertFragment
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyViewFragment
import com.britenix.b4work.newcode.presentation.dialogs.discard.DiscardReasonItaDialog
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColor
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.replaceFragment
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import kotlinx.android.synthetic.main.component_2buttons_ita.*
import kotlinx.android.synthetic.main.fmt_base_offer_detail.*
import kotlinx.android.synthetic.main.fmt_offer_detail.*
import kotlinx.android.synthetic.main.view_offer_header.*
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class OfferDetailFragment : ApplyViewFragment<OfferDetailPresenter>(), OfferDetailPresenter.Contract {

    companion object {

        const val OFFER_BUNDLE = "OFFER_BUNDLE"
        const val INVITATION_ID_BUNDLE = "INVITATION_ID_BUNDLE"

        /**
         * Stores the offer and invitation id under the keys that args reads back; callers without
         * an invitation get the default value.
         */
        fun buildArgs(offer: Offer, invitationId: String = ""): Bundle =
            bundleOf(OFFER_BUNDLE to offer, INVITATION_ID_BUNDLE to invitationId)

    }

    override val layoutId: Int = R.layout.fmt_offer_detail
    override val isDetailView: Boolean = true

    /**
     * Lazy, so findNavController runs only on first use, when showRejectITAView navigates, not
     * while the fragment is built.
     */
    val navController: NavController by lazy {
        findNavController()
    }

    override fun iniPresenter() {
        // The fragment itself is the construction parameter Koin passes to the presenter.
        this.presenter = getKoin().get<OfferDetailPresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        this.presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read args only once here, because each read of the getter calls
        // presenter.onInviteToApply again.
        val offer = args

        header.setMultiLineTitle()
        setupHeader(offer)
        // When a link in the description fails to open, the error goes to the presenter.
        showOfferDescription(offer) { presenter.onOverrideUrlException(it) }

        setClickListeners(offer)

        setUpToolbar(R.string.offer_detail_nav_title)

        // The presenter answers through setupUpAlertCreator, which needs
        // createAlertFragmentContainer to be bound already.
        presenter.requestAlertCreator(offer)
    }

    override fun setupUpAlertCreator(offer: Offer) {
        // Builds an alert creator tagged with the screen name and preset from the offer's pais,
        // province and disciplina labels, puts it in the container, and only then makes the
        // container visible.
        CreateAlertFragment().apply {
            currentScreen = "job_details"
            alertParameter = this@OfferDetailFragment.presenter.createAlertFromLabels(
                    offer.pais,
                    offer.province,
                    offer.disciplina
            )
        }
                .also { replaceFragment(R.id.createAlertFragmentContainer, it) }
                .also { createAlertFragmentContainer.show() }
    }

    // Reports the invitation id to the presenter and returns the passed offer, or an empty one
    private val args
        get() = (arguments?.let {
            // Gives an empty string when no invitation id was stored.
            val invitation = it.getString(INVITATION_ID_BUNDLE, "")
            presenter.onInviteToApply(invitation)

            // When the bundle holds no offer this is null and the getter falls back to a new
            // Offer().
            it.getParcelable<Offer>(OFFER_BUNDLE)
        } ?: Offer())

    private fun setClickListeners(offer: Offer) {

        btn_apply.setOnClickListener { presenter.onApplyClicked(offer) }
        header.onShareClicked { shareOffer() }

        btnDiscard.setOnClickListener {
            presenter.onRejectITAClicked()
        }

        btnItaApply.setOnClickListener {
            presenter.onApplyITAClicked(offer)
        }

    }

    override fun showITAButtons() {

        btn_apply.hide()
        itaContainer.show()

        // The 110 dp bottom padding is applied only when the invitation buttons appear;
        // showApplyButton does not take it off.
        val pad = getDp(110)

        llContainer.setPadding(0, 0, 0, pad)
    }

    override fun showApplyButton() {
        btn_apply.show()
        itaContainer.hide()
    }

    override fun showRejectITAView(invitationId: String) {
        navController.navigateSafe(R.id.open_rejected_ita_reason_action,
            DiscardReasonItaDialog.buildArgs(invitationId))
    }

    override fun openOfferDetail(offer: Offer) {
    }

    override fun changeBrandColor(color: String) {
        // The presenter sends the brand color as a string, and getColor turns it into the color
        // int that setBrandingColor needs.
        setBrandingColor(getColor(color))
    }

    private fun shareOffer() {
        val shareBody = getString(R.string.carddetail_share)
        // The subject is a fixed literal; only the body and the chooser title come from string
        // resources.
        val shareSubText = "B4WORK"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.compartir_via)))
    }

    private fun setupHeader(offer: Offer) {
        header.hideDiscard()
        header.setImageHeight(getDp(124))
        header.setUp(offer)
        header.hideDiscard()
    }

    /**
     * One brand color styles everything: the two apply buttons get a filled branding background,
     * while the discard button keeps an outline and only its stroke and text take the color.
     */
    private fun setBrandingColor(@ColorInt mainColor: Int) {
        header.setBrandingColor(mainColor)

        btn_apply.background = getBrandingButtonBackground(mainColor)
        btnItaApply.background = getBrandingButtonBackground(mainColor)

        btnDiscard.background = changeDrawableStrokeColor(mainColor)
        btnDiscard.setTextColor(mainColor)

    }

}
