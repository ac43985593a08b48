/*
 * Shows an onboarding dialog for an inscription: job title, company name, image and a description
 * with bold keywords come from a parcelable InscriptionViewDto, and the logo, button background
 * and company name colour come from a CompanyBrandingModel. Both are read from the arguments under
 * the keys that buildArgs writes. The presenter is resolved from Koin with this dialog as a
 * parameter and receives the dialog as its ui. When an inscription is present, its company id goes
 * to the presenter so it can look up NPS data. On dismissal the presenter may call back
 * showNpsOutsideInscription, which opens an NpsFragmentDialog.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.newcode.presentation.base.BasePDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.setBold
import com.britenix.b4work.newcode.presentation.extensions.setBoldKeywords
import com.britenix.b4work.newcode.presentation.nps.NpsFragmentDialog
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * In the onViewCreation loads arguments as a [InscriptionViewDto] or [CompanyBrandingModel]
 */
class OnBoardingDialog : BasePDialogFragment<OnBoardingPresenter>(), OnBoardingPresenter.Contract {

    override val layoutId: Int = R.layout.fmt_onboarding_bind

    override fun iniPresenter() {
        // parametersOf hands this dialog to the Koin definition so it can be injected as the
        // presenter's Contract view.
        presenter = getKoin().get { parametersOf(this@OnBoardingDialog) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so any NPS dialog the presenter requests opens once this
        // one is closing.
        presenter.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        args?.let {
            // With no inscription the presenter never gets a company id, so it ignores NPS state
            // and dismissal opens no NPS dialog.
            val inscriptionArgs = it.getParcelable<InscriptionViewDto>(INSCRIPTION_BUNDLE) as InscriptionViewDto?
            inscriptionArgs?.let { inscription ->
                presenter.onViewCreated(inscription.companyId)
                // The presenter is told first, which dispatches the NPS request before the views
                // are filled.
                setupInscription(inscription)
            }

            val brandingArgs = it.getParcelable<CompanyBrandingModel>(BRANDING_BUNDLE) as CompanyBrandingModel?
            brandingArgs?.let { branding ->
                setupCompanyBranding(branding)
            }
        }
        // The CTA only dismisses; the NPS and analytics work happens in onDismiss.
        requireView().findViewById<AppCompatButton>(R.id.onboardingCTA).setOnClickListener {
            dismiss()
        }
    }


    private fun setupInscription(inscriptionViewDto: InscriptionViewDto) {
        val companyName = inscriptionViewDto.companyName
        val jobTitle = inscriptionViewDto.jobTitle
        requireView().findViewById<ImageView>(R.id.ivInscription).loadUrl(inscriptionViewDto.imageUrl)
        requireView().findViewById<AppCompatTextView>(R.id.tvInscriptionTitle).text = jobTitle
        requireView().findViewById<AppCompatTextView>(R.id.tvCompanyName).text = companyName
        if (inscriptionViewDto.hasFeedBack) {
            setFeedbackDescriptionTextStyle(companyName, jobTitle)
            requireView().findViewById<AppCompatButton>(R.id.onboardingCTA).text = getString(R.string.welcome_experience_popup_button)
        } else {
            setNotFeedbackDescriptionStyle(inscriptionViewDto.companyName)
            requireView().findViewById<AppCompatButton>(R.id.onboardingCTA).text = getString(R.string.welcome_experience_popup_button)
        }
    }

    private fun setNotFeedbackDescriptionStyle(companyName: String) {
        val desc = getString(R.string.welcome_experience_popup_not_feedback_desc, companyName)

        // Only the first occurrence is bolded: if the company name first appears at index 11 and
        // has 4 characters, characters 11 to 15 become bold.
        val startIndex = desc.indexOf(companyName)
        val endIndex = startIndex + companyName.length
        val citySpannable = desc.setBold(startIndex, endIndex)
        requireView().findViewById<AppCompatTextView>(R.id.tvDescTooltip).text = citySpannable
    }

    private fun setFeedbackDescriptionTextStyle(companyName: String, jobTitle: String?) {
        val desc = getString(R.string.welcome_experience_popup_feedback_desc, companyName, jobTitle)
        // A null job title is passed to setBoldKeywords as an empty keyword.
        requireView().findViewById<AppCompatTextView>(R.id.tvDescTooltip).text = setBoldKeywords(desc, arrayOf(companyName, jobTitle.orEmpty()))
    }

    override fun brandButton() {
    }

    private fun setupCompanyBranding(companyBrandingModel: CompanyBrandingModel) {
        // The branding colour is converted once and reused for the button background and the
        // company name text.
        val baseColor = companyBrandingModel.baseColor.getColor()
        requireView().findViewById<ImageView>(R.id.ivCompanyLogo).loadUrl(companyBrandingModel.smallLogoUrl)
        requireView().findViewById<AppCompatButton>(R.id.onboardingCTA).background = getBrandingButtonBackground(baseColor)
        requireView().findViewById<AppCompatTextView>(R.id.tvCompanyName).setTextColor(baseColor)
    }

    override fun showNpsOutsideInscription(npsRequestId: String) {
        // The analytics event is dispatched even if there is no activity and so no NPS dialog is
        // shown.
        presenter.onShowNpsOutsideInscription()
        activity?.supportFragmentManager?.let {
            NpsFragmentDialog.newInstance(npsRequestId = npsRequestId, isOutsideInscription = true)
                .show(it, "fragment_nps_dialog")
        }
    }


    companion object {
        private const val INSCRIPTION_BUNDLE = "USER_NAME"
        private const val BRANDING_BUNDLE = "EMAIL"
        /**
         * Each key is read separately in onViewCreated, so a bundle that lacks one of them only
         * skips that part of the setup.
         */
        fun buildArgs(
            inscription: InscriptionViewDto,
            branding: CompanyBrandingModel
        ): Bundle = bundleOf(
            INSCRIPTION_BUNDLE to inscription,
            BRANDING_BUNDLE to branding
        )
    }

}
