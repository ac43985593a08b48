/*
 * Shows a dialog holding a WebView that loads either the general terms page or the privacy policy
 * page. A boolean argument, set through buildArgs, chooses the page. The toolbar is made visible,
 * and its back icon dismisses the dialog.
 */
package com.britenix.b4work.newcode.presentation.login.terms

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.newcode.common.WebViewController
import com.britenix.b4work.newcode.presentation.base.BaseSingleDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.show

class TermsDialog : BaseSingleDialogFragment() {

    companion object {
        private const val SHOW_TERM_CONDITION = "SHOW_TERM_CONDITION"

        /**
         * Callers pass this bundle as the dialog's arguments: true selects the general terms URL
         * and false the privacy policy URL.
         */
        fun buildArgs(showCondition: Boolean): Bundle = bundleOf(SHOW_TERM_CONDITION to showCondition)
    }

    /**
     * These hold string resource ids, not URLs, and getString resolves them only when the page
     * loads.
     */
    private val privacyUrl = R.string.auth_policy_url
    private val conditionUrl = R.string.general_terms_url
    override val layoutId: Int = R.layout.fragment_terms

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or the key is missing, the flag is false, so the privacy
        // policy is shown.
        val showCondition = arguments?.getBoolean(SHOW_TERM_CONDITION) ?: false
        val myWebView: WebView = view.findViewById(R.id.webView)
        view.findViewById<View>(R.id.toolbar).show()
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { dismiss() }

        myWebView.run {
            settings.javaScriptEnabled = true
            // The client is set before loadUrl so that it also handles the first page load.
            webViewClient = WebViewController()
            loadUrl(getString(if (showCondition) conditionUrl else privacyUrl))
        }
    }
}
