/*
 * Asks the user to confirm the privacy policy, remembering in `from` which entry point opened the
 * dialog. Confirming delegates to the presenter, which updates the store. The dialog then waits
 * for the presenter's accepted() call, which writes true into an activity-scoped view model and
 * dismisses. Closing reports a cancellation and dismisses at once, and the subtext opens the
 * privacy policy screen.
 */
package com.britenix.b4work.newcode.presentation.dialogs.privacypolicy

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.BasePDialogFragment
import kotlinx.android.synthetic.main.confirm_privacy_policy_dialog.*
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ConfirmPrivacyPolicyDialog : BasePDialogFragment<ConfirmPrivacyPolicyPresenter>(),
        ConfirmPrivacyPolicyPresenter.Contract {

    private lateinit var viewModel: PrivacyPolicyViewModel
    /**
     * Stays empty when no arguments exist; with arguments but no key it becomes
     * ALL_COMPANIES_BUTTON. The presenter treats any value other than ADD_COMPANY_BUTTON as the
     * see-all flow.
     */
    var from: String = ""

    override val layoutId: Int = R.layout.confirm_privacy_policy_dialog

    override fun iniPresenter() {
        presenter = get { parametersOf(this@ConfirmPrivacyPolicyDialog) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getString(ARG_FROM) ?: ALL_COMPANIES_BUTTON
        }
        // Scoped to the activity so other fragments of the same activity share the instance and
        // see the acceptance; the cast fails if the host is not a FragmentActivity.
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(PrivacyPolicyViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        // Does not dismiss; closing happens only through accepted() or the user's close button.
        confirmPrivacyButton.setOnClickListener {
            presenter.confirmPrivacyPolicy(from)
        }

        confirmPrivacyCloseButton.setOnClickListener {
            presenter.cancelPrivacyPolicy(from)
            close()
        }

        confirmPrivacySubText.setOnClickListener {
            findNavController().navigateSafe(R.id.open_privacy_policy_global_action)
        }
    }

    override fun goBack() {
        close()
    }

    override fun accepted() {
        // The value is set before dismissing so observers get it even though this dialog goes
        // away.
        viewModel.setPrivacyPolicy(true)
        close()
    }

    override fun close() {
        dismiss()
    }

    override fun onError() {
        // The dialog stays open after an error so the user can retry.
        showGenericDialogError()
    }

    companion object {
        const val ARG_FROM = "from"
        const val ADD_COMPANY_BUTTON = "add_company"
        const val ALL_COMPANIES_BUTTON = "all_companies"

        fun buildArgs(from: String) = bundleOf(
                ARG_FROM to from)

    }

}
