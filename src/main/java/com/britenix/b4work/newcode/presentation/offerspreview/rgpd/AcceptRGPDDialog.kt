/*
 * Shows a consent dialog for one company, with its logo, a description and a checkbox whose state
 * enables the accept button. On view creation it asks the presenter to load that company's RGPD
 * data by id. When the store holds content, showRgpd turns part of the checkbox label into a link
 * that opens the model's URL. The presenter is subscribed only between onResume and onPause.
 * Accept and close both dismiss the dialog and publish a Confirm or Cancel event with the company
 * id on RxBus, so callers learn the outcome from the bus.
 */
package com.britenix.b4work.newcode.presentation.offerspreview.rgpd

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.design.databinding.DialogCheckBinding
import com.britenix.b4work.domain.rgpd.RgpdModel
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.onClick
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class AcceptRGPDDialog : BaseDialogFragment<DialogCheckBinding>(), AcceptRGPDPresenter.Contract {

	companion object {
		const val TAG = "tag:acceptRGPD"

		private const val ARG_COMPANY_ID = "companyId"
		private const val ARG_COMPANY_NAME = "companyName"
		private const val ARG_COMPANY_LOGO = "companyLogo"
		private const val ARG_TEXT = "text"

		/**
		 * Callers set this bundle as the fragment's arguments; the company id in it drives both
		 * the data load and the published events.
		 */
		fun buildArgs(
				text: String,
				companyId: String,
				companyName: String,
				companyLogo: String
		): Bundle = bundleOf(
				ARG_COMPANY_ID to companyId,
				ARG_COMPANY_NAME to companyName,
				ARG_COMPANY_LOGO to companyLogo,
				ARG_TEXT to text
		)
	}

	/**
	 * Koin passes this dialog as the presenter's Contract ui, so store updates call back into
	 * showRgpd and showEmpty.
	 */
	private val presenter: AcceptRGPDPresenter by inject { parametersOf(this) }

	override fun getLayoutId(): Int = R.layout.dialog_check

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A missing logo hides the icon instead of attempting a load.
		val logo = arguments?.getString(ARG_COMPANY_LOGO)
		if (logo != null) {
			binding.ivIcon.loadUrl(logo)
		} else {
			binding.ivIcon.hide()
		}

		binding.tvTitle.text = getString(R.string.rgpd_description)
		binding.tvCheck.text = getString(R.string.rgpd_accept)
		binding.btnPrimary.text = getString(R.string.dialog_accept)
		binding.btnPrimary.onClick(disposeBag) { onConfirmClicked() }
		// The accept button's enabled state follows the checkbox on every change, so confirming
		// needs a tick first.
		binding.tvCheck.setOnCheckedChangeListener { _, isChecked ->
			binding.btnPrimary.isEnabled = isChecked
		}
		binding.ivClose.onClick(disposeBag) { onCancelClicked() }

		// Without a company id nothing is dispatched, so the label never gets its link.
		arguments?.getString(ARG_COMPANY_ID)?.let {
			presenter.onViewCreated(it)
		}
	}

	override fun onResume() {
		super.onResume()
		presenter.subscribe()
	}

	override fun onPause() {
		super.onPause()
		presenter.unSubscribe()
	}

	/**
	 * If the company id is absent, the dialog closes without publishing any event.
	 */
	private fun onConfirmClicked() {
		dismiss()
		arguments?.getString(ARG_COMPANY_ID)?.let {
			RxBus.publish(AcceptRGPDEvent.Confirm(it))
		}
	}

	private fun onCancelClicked() {
		dismiss()
		arguments?.getString(ARG_COMPANY_ID)?.let {
			RxBus.publish(AcceptRGPDEvent.Cancel(it))
		}
	}

	override fun showEmpty() {
	}

	override fun showRgpd(model: RgpdModel) {
		val text = SpannableString(getString(R.string.rgpd_accept))
		text.setSpan(object : ClickableSpan() {
			override fun onClick(p0: View) {
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.link)))
			}

			override fun updateDrawState(ds: TextPaint) {
				super.updateDrawState(ds)
				ds.isUnderlineText = true
			}

		}, text.indexOf(getString(R.string.rgpd_accept_link)), text.indexOf(getString(R.string.rgpd_accept_link)) +
				getString(R.string.rgpd_accept_link).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.tvCheck.text = text
		// A clickable span only receives taps with LinkMovementMethod set, and the transparent
		// highlight stops a coloured flash on tap.
		binding.tvCheck.movementMethod = LinkMovementMethod.getInstance()
		binding.tvCheck.highlightColor = Color.TRANSPARENT
	}

}
