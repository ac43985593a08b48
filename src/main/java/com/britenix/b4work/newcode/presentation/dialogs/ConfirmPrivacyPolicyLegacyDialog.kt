/*
 * Privacy-policy confirmation dialog bound to a presenter obtained from Koin, with this dialog
 * passed in as its Contract. The caller's origin, read from the arguments in onCreate, goes into
 * every presenter call. That origin decides the analytics flow and what happens after acceptance.
 * Confirming only asks the presenter to update the policy. Acceptance arrives later through
 * accepted(), which hands the decision back to the presenter. The close button reports a
 * cancellation and dismisses, and the subtext opens the policy through navigation.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.britenix.b4work.R
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.addcompany.AddChannelActivity
import com.britenix.b4work.newcode.presentation.base.BasePDialogFragment

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class ConfirmPrivacyPolicyLegacyDialog : BasePDialogFragment<ConfirmPrivacyPolicyLegacyPresenter>(), ConfirmPrivacyPolicyLegacyPresenter.Contract {
    override val layoutId = R.layout.confirm_privacy_policy_dialog
    override fun iniPresenter() {
        presenter = getKoin().get<ConfirmPrivacyPolicyLegacyPresenter> { parametersOf(this as ConfirmPrivacyPolicyLegacyPresenter.Contract) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    /**
     * Defaults to the all-companies flow when there are no arguments or no "from" value. The
     * presenter treats any value other than ADD_COMPANY_BUTTON as that flow.
     */
    var from: String = ALL_COMPANIES_BUTTON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getString(ARG_FROM) ?: ALL_COMPANIES_BUTTON
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog stays open here and closes only once the store reports acceptance.
        requireView().findViewById<Button>(R.id.confirmPrivacyButton).setOnClickListener {
            presenter.confirmPrivacyPolicy(from)
        }

        requireView().findViewById<ImageButton>(R.id.confirmPrivacyCloseButton).setOnClickListener {
            presenter.cancelPrivacyPolicy(from)
            close()
        }

        requireView().findViewById<TextView>(R.id.confirmPrivacySubText).setOnClickListener{
            findNavController().navigateSafe(R.id.open_privacy_policy_global_action)
        }
    }

    override fun showLoading(loading: Boolean) {}

    override fun goBack() = close()

    override fun accepted() {
        presenter.accepted(from)
    }

    override fun openAddChannel() {
        AddChannelActivity.startActivity(activity as Context)
    }

    override fun close() = dismiss()

    override fun showError() {
        showGenericDialogError()
    }

    companion object {
        const val ARG_FROM = "from"
        const val ALL_COMPANIES_BUTTON = "all_companies"
        const val ADD_COMPANY_BUTTON = "add_company"

        fun buildArgs(from: String): Bundle = bundleOf(ARG_FROM to from)
    }
}
