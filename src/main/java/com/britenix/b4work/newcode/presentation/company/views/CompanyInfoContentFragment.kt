/*
 * Shows one company info module: it reads a CompanyInfoModule from the fragment arguments, loads
 * its HTML into the WebView and puts its title in the toolbar. It also wires the back icon to the
 * activity's back handling. Callers build the arguments with buildArgs, so the parcelable sits
 * under the key that onViewCreated reads. While the page loads, the WebViewController listener
 * shows and hides the base fragment's loader.
 */
package com.britenix.b4work.newcode.presentation.company.views

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf

import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.CompanyInfoModule
import com.britenix.b4work.newcode.common.WebViewController
import com.britenix.b4work.newcode.presentation.base.platform.BaseFragment
import com.britenix.b4work.newcode.presentation.extensions.applyDefaultSettings
import com.britenix.b4work.newcode.presentation.extensions.loadContent

class CompanyInfoContentFragment : BaseFragment() {

    override val layoutId = R.layout.fmt_company_info_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the arguments or the module are missing, neither the WebView nor the title is set,
        // but the back icon is still wired below.
        arguments?.getParcelable<CompanyInfoModule>(COMPANY_INFO)?.let { companyInfoModule ->
            setupWebView(companyInfoModule.htmlContent)
            this.view?.findViewById<AppCompatTextView>(R.id.tv_toolbar)?.text = companyInfoModule.title
        }

        this.view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupWebView(html: String) {
        WebViewController().apply {
            setListener(object : WebViewController.WebViewLoadingListener {
                override fun onPageLoading() {
                    showLoader()
                }

                override fun onPageFinished() {
                    hideLoader()
                }
            })
        }.let { client ->
            val webView = view!!.findViewById<WebView>(R.id.webView).apply {
                // The controller is handed to the WebView here, before loadContent is called, so
                // its loading callbacks are in place for this page.
                applyDefaultSettings(client, true)
            }

            webView.loadContent(html)
        }
    }

    companion object {
        /**
         * buildArgs and onViewCreated share this key, so the module put in by one is found by the
         * other.
         */
        private const val COMPANY_INFO = "BUNDLE_CompanyInfoContentFragment"

        fun buildArgs(
            companyInfoModule: CompanyInfoModule
        ) = bundleOf(
            COMPANY_INFO to companyInfoModule
        )
    }
}
