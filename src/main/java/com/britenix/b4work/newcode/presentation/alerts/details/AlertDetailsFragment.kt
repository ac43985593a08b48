/*
 * Shows the offers matched by one saved alert, read from the fragment's arguments, and hands
 * loading, paging, discarding and applying to a presenter. On view creation the fragment sets the
 * toolbar title and builds tag chips from the alert. It then connects the offer adapter's
 * bottom-reached and footer callbacks to the presenter and asks the presenter for this alert's
 * offers. The presenter answers through the contract methods: it toggles the refresh spinner,
 * shows either the offer list or the empty view, and confirms discards, which slide the card off
 * screen. Arguments must come from buildArgs, because every read of the alert throws without them.
 */
package com.britenix.b4work.newcode.presentation.alerts.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyViewFragment
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.getDrawable
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.showAlertDialog
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.jobs.OfferAdapter
import com.britenix.b4work.newcode.presentation.jobs.OfferItemListener
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailFragment
import kotlinx.android.synthetic.main.fmt_alert_details.*
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class AlertDetailsFragment : ApplyViewFragment<AlertDetailsPresenter>(), AlertDetailsPresenter.Contract,
    OfferItemListener {

    override val layoutId = R.layout.fmt_alert_details
    /**
     * Resolved lazily on first navigation, because the controller can only be found once the
     * fragment sits inside its navigation host.
     */
    private val navController by lazy { findNavController() }
    /**
     * Built with this fragment as its listener, so item, share, apply and discard clicks come back
     * to the overrides below.
     */
    private val adapter = OfferAdapter(this)

    override val isDetailView: Boolean = false

    /**
     * Used as the alert id in refresh and paging requests.
     */
    override fun getCurrentId(): String = getAlert(this).id

    override fun iniPresenter() {
        // Passes this fragment to the Koin definition as a parameter when it resolves the
        // presenter.
        presenter = get<AlertDetailsPresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title is "keyword, company" when a keyword is set, otherwise just the company
        setUpToolbar(
            if (getAlert(this).keyword.isNullOrBlank()) getAlert(this).company
            else "${getAlert(this).keyword}, ${getAlert(this).company}"
        )
        // The adapter is attached before any request is made, so offers returned by the presenter
        // reach a recycler that is already wired.
        configureAdapter()
        setTags()
        onClick(emptyAlertButton) {
            presenter.trackEmptyButton()
            openDashboard()
        }
        // A swipe always asks for a refresh, while the initial request below leaves the decision
        // to the presenter.
        swipeRefreshAlertOffers.setOnRefreshListener { presenter.refreshOffers(getCurrentId()) }
        presenter.refreshOffersIfNeeded(getCurrentId())
    }

    override fun openOfferDetail(offer: Offer) {
        navController.navigateSafe(R.id.open_dashboard_offer_details_action, OfferDetailFragment.buildArgs(offer))
    }

    override fun showDiscardDialog(id: String, position: Int) {
        showAlertDialog(msg = getString(R.string.offer_discard_alert),
            okText = getString(R.string.offer_discard_alert_discard),
            neutralText = getString(R.string.general_cancel),
            positiveClicked = { presenter.onDiscardDialogClicked(id, position) })
    }

    override fun onDiscardSuccess(position: Int) {
        // If no view is found at that position, nothing is animated.
        getViewByPosition(position)?.let { discardAnimation(it) }
    }

    override fun showLoading(loading: Boolean) {
        swipeRefreshAlertOffers.isRefreshing = loading
    }

    override fun renderOffers(offers: List<Offer>) {
        show(offersGroup)
        hide(alertEmptyView)

        // Posting delays the list update until the recycler's next pass, which runs after the
        // visibility changes above.
        recyclerAlertOffers.post { adapter.submitList(offers) }
    }

    override fun renderEmptyView(baseColor: String) {
        hide(offersGroup)
        show(alertEmptyView)
        // The button tint follows the base color supplied by the presenter.
        emptyAlertButton.backgroundTintList = ColorStateList.valueOf(getColor(baseColor))
    }

    override fun onItemClicked(position: Int, offer: Offer) {
        presenter.onItemClicked(offer, position)
    }

    override fun onShareClicked(offer: Offer) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "B4WORK")
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.offer_share_text, offer.name, offer.nombreEmpresa))
        startActivity(Intent.createChooser(intent, getString(R.string.compartir_via)))
    }

    override fun onApplyClicked(position: Int, offer: Offer) {
        presenter.onApplyClicked(offer, position)
    }

    override fun onDiscardClicked(position: Int, id: String) {
        presenter.onDiscardClicked(id, position)
    }

    private fun discardAnimation(view: View) {
        var imageView = getFakeCardViewForAnimation(view)

        // The snapshot moves left by its width plus 100 px, so it ends fully off screen: a 1080 px
        // card travels to -1180 over 400 ms. A null snapshot means no animation.
        imageView?.animate()?.translationX(-(view.width + 100).toFloat())?.setDuration(400)
            ?.setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // Clears the reference once the snapshot has been removed.
                    imageView = onAnimationEnd(imageView)
                }
            })
    }

    private fun onAnimationEnd(imageView: ImageView?): ImageView? {
        // Removes the snapshot from the activity's content root. If the fragment is detached from
        // its activity, nothing is removed.
        activity?.findViewById<ViewGroup>(android.R.id.content)?.removeView(imageView)
        return null
    }

    private fun setTags() {
        val list: MutableList<String> = mutableListOf()
        with(getAlert(this)) {
            // Joins the areas, the country and the provinces, drops null entries and keeps each
            // entry's text as a chip label.
            list.addAll(areas.plus(country).plus(provinces).filterNotNull().map { it.text })
        }

        toggleVisibility(tagsGroupContainer, list.isNotEmpty())
        // Padding clipping is turned on only when the tag row is visible.
        recyclerAlertOffers.clipToPadding = list.isNotEmpty()
        list.forEach { tagsGroup.addView(chipWithText(it)) }
    }

    private fun chipWithText(it: String) = TextView(context).apply {
        text = it
        setTextColor(ContextCompat.getColor(context, R.color.greyish_brown))
        // 15 dp of horizontal padding and 5 dp of vertical padding, converted to pixels.
        setPadding(getDp(15), getDp(5), getDp(15), getDp(5))
        background = getDrawable(R.drawable.bg_alert_tag)
        // Chips are labels only and do not respond to touches.
        clickable(this, false)
    }

    private fun configureAdapter() {
        // The value reported by the adapter when the bottom is reached is forwarded together with
        // the alert id to load the next page.
        adapter.onBottomReached { presenter.loadMoreFrom(getCurrentId(), it) }
        adapter.onFooterClicked {
            presenter.trackFooterClicked()
            openDashboard()
        }
        recyclerAlertOffers.adapter = adapter
    }

    /**
     * Assumes the host activity implements BottomNavigator; any other host fails the cast with a
     * ClassCastException.
     */
    private fun openDashboard() {
        (activity as BottomNavigator).openDashboard()
    }

    companion object {

        private const val ALERT = "alert"

        /**
         * Stores the alert under the same key that getAlert reads.
         */
        fun buildArgs(alert: Alert) = bundleOf(ALERT to alert)

        /**
         * Throws IllegalStateException when the arguments are null or hold no alert under the key.
         */
        private fun getAlert(fragment: AlertDetailsFragment): Alert =
            fragment.arguments?.getParcelable<Alert>(ALERT)
                ?: throw IllegalStateException("Alert details should be provided with an Alert at construction")
    }
}
