/*
 * Shows the detail screen for one job application. It reads the application DTO and two flags from
 * the fragment arguments and hands the DTO to a presenter resolved from Koin. The presenter then
 * calls back through the Contract methods to fill the header, the offer description, the status
 * label, the alert creator and the rating prompt. Several of those callbacks write the same status
 * label, so whichever runs last decides its text and tint.
 */
package com.britenix.b4work.newcode.presentation.inscription.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.openPlayStore
import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertFragment
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.replaceFragment
import com.britenix.b4work.newcode.presentation.extensions.showAlertDialog
import com.britenix.b4work.newcode.presentation.inscription.ApplicationUtil
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.showOfferDescription
import kotlinx.android.synthetic.main.b4w_toolbar.*
import kotlinx.android.synthetic.main.fmt_base_offer_detail.*
import kotlinx.android.synthetic.main.fmt_inscription_detail.*
import kotlinx.android.synthetic.main.view_offer_header.*
import kotlinx.coroutines.delay
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class InscriptionDetailFragment :
  RBasePFragment<InscriptionDetailPresenter>(),
  InscriptionDetailPresenter.Contract {
  override val layoutId: Int
    get() = R.layout.fmt_inscription_detail

  companion object {
    private const val INSCRIPTION_BUNDLE = "INSCRIPTION_BUNDLE"
    private const val RATING_BUNDLE = "RATING_BUNDLE"
    private const val CHANGE_TO_COMPANY = "CHANGE_TO_COMPANY"
    /**
     * Keys here must match the private getters below, e.g. buildArgs(dto) stores false for both
     * flags, so no rating prompt and no company change.
     */
    fun buildArgs(
      inscriptionDto: InscriptionViewDto,
      ratingPopup: Boolean = false,
      changeToCompany: Boolean = false
    ) = bundleOf(
        INSCRIPTION_BUNDLE to inscriptionDto,
        RATING_BUNDLE to ratingPopup,
        CHANGE_TO_COMPANY to changeToCompany
    )

    /**
     * A null bundle or a missing key both yield false.
     */
    private fun getChangeToCompany(bundle: Bundle?) = bundle?.getBoolean(CHANGE_TO_COMPANY) ?: false

    private fun getShowRating(bundle: Bundle?) = bundle?.getBoolean(RATING_BUNDLE) ?: false

    /**
     * Yields null when there are no arguments or no parcelable stored under the key.
     */
    private fun getInscriptionDto(bundle: Bundle?) = bundle?.let { it.getParcelable<InscriptionViewDto>(INSCRIPTION_BUNDLE) }
  }

  override fun iniPresenter() {
    // Passes this fragment as a Koin parameter, so the presenter is created bound to this screen.
    presenter = getKoin().get { parametersOf(this) }
  }

  override fun setPresenterUi() {
    presenter.ui = this
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When no DTO was supplied, the presenter is never told about an inscription, and none of the
    // callbacks that follow from it run.
    getInscriptionDto(arguments)?.let {
      presenter.onInscription(it, getChangeToCompany(arguments))
    }
    header.setMultiLineTitle()
    header.onShareClicked {
      shareOffer()
    }
    setUpToolbar()
  }

  /**
   * Builds the alert parameters from the offer's country, province and discipline labels, installs
   * a new CreateAlertFragment in the container and only then makes the container visible.
   */
  override fun setupUpAlertCreator(offer: Offer) {
    val createAlertFragment = CreateAlertFragment()
    createAlertFragment.currentScreen = "inscription_details"
    createAlertFragment.alertParameter = presenter.createAlertFromLabels(offer.pais, offer.province, offer.disciplina)
    replaceFragment(R.id.createAlertFragmentContainer, createAlertFragment)
    createAlertFragmentContainer.show()
  }

  override fun showRateDialog() {
    // Only screens opened with the rating flag set prompt for a rating.
    if (getShowRating(arguments)) {
      // launchWhenResumed suspends while the fragment is not resumed and cancels when it is
      // destroyed, so the dialog appears about 2000 ms of resumed time after launch, and never
      // after destruction.
      lifecycleScope.launchWhenResumed {
        delay(2000)
        showAlertDialog(
            title = getString(R.string.rating_modal_popup_title),
            msg = getString(R.string.rating_modal_popup_android_desc),
            neutralText = getString(R.string.rating_modal_popup_second_button),
            okText = getString(R.string.rating_modal_popup_first_button),
            positiveClicked = { openRatingPage() }
        )
      }
    }
  }

  fun openRatingPage() {
    // Does nothing when the fragment is not attached to an activity.
    activity?.let { it.openPlayStore() }
  }

  override fun changeBrandColor(color: String) {
    setBrandingColor(getColor(color))
  }

  /**
   * Asks the presenter for the alert creator before building the header and description. URL
   * errors raised by the description are routed back to the presenter.
   */
  override fun setupOffer(offer: Offer) {
    presenter.requestAlertCreator(offer)
    setupHeader(offer)
    showOfferDescription(offer) {
      presenter.onOverrideUrlException(it)
    }
  }

  /**
   * Shares only fixed resource text with a constant subject, through a system chooser.
   */
  private fun shareOffer() {
    val text = getString(R.string.carddetail_share)
    val shareIntent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "text/plain"
      putExtra(Intent.EXTRA_SUBJECT, "B4WORK")
      putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(shareIntent, getString(R.string.compartir_via)))
  }

  private fun setupHeader(offer: Offer) {
    // The header image is 124 dp, converted to pixels by getDp.
    header.setImageHeight(getDp(124))
    header.setUp(offer)
    header.hideDiscard()
  }

  private fun setUpToolbar() {
    tv_toolbar.text = getText(R.string.description_and_requirements_nav_title)
    iv_back.setOnClickListener {
      // Tracking runs before navigating up. If the host is not an AppCompatActivity, the tap is
      // tracked but nothing navigates.
      presenter.trackOfferBack()
      (activity as? AppCompatActivity)?.onSupportNavigateUp()
    }
  }

  override fun setActiveInscriptionStatusLabel(inscriptionStatus: InscriptionStatus, reviewed: Boolean) {
    // Only APPLIED varies its text, by whether the CV was reviewed. Statuses not listed hide the
    // label instead of setting it.
    when (inscriptionStatus) {
      InscriptionStatus.APPLIED -> {
        val text = getString(if (reviewed) R.string.inscriptions_cv_seen else R.string.offers_first_apply_popup_title)
        setStatus(text, R.color.applied)
      }
      InscriptionStatus.FINALIST -> setStatus(getString(R.string.inscriptions_finalist_subtitle), R.color.finalist)
      InscriptionStatus.DISCARDED -> setStatus(getString(R.string.inscriptions_discarded_subtitle), R.color.discarded)
      InscriptionStatus.IN_PROCESS -> setStatus(getString(R.string.inscriptions_inprocess_subtitle), R.color.in_progress)
      else -> tvStatusLabel.hide()
    }
  }

  override fun setInactiveStatusLabel(offerOpen: Boolean, status: InscriptionStatus) {
    // context!! throws if the fragment is detached when the presenter calls this.
    setStatus(ApplicationUtil.getInactiveTagText(offerOpen, status, context!!), R.color.inscription_dark_grey)
  }

  override fun showInactiveView() {
    v_blur.show()
  }

  /**
   * Inserts the elapsed time since created into the resource string's format placeholder.
   */
  override fun showNoFeedBackTag(created: Long) {
    val time = getString(R.string.inscriptions_not_feedback_tag)
      .format(formatElapsedTime(created))
    setStatus(time, R.color.inscription_dark_grey)
  }

  /**
   * background is a color resource id applied as a tint. The label is shown only after its text
   * and tint are set.
   */
  private fun setStatus(text: String, background: Int) {
    tvStatusLabel.text = text
    tvStatusLabel.backgroundTintList = ContextCompat.getColorStateList(context!!, background)
    tvStatusLabel.show()
  }

  private fun setBrandingColor(color: Int) {
    header.setBrandingColor(color)
  }
}
