/*
 * Renders an offer's description and requirements in the fragment's WebView and opens tapped links
 * in other apps. showOfferDescription installs a WebViewClient that shows the fragment's loader
 * when a page starts and hides it when the page finishes. It shows a toast when the main frame
 * fails, and turns every navigation into an ACTION_VIEW intent so the WebView never leaves the
 * generated page. It then loads the page built by getHtmlDescription, which sets localized section
 * titles above the offer's description and requisitos text under fixed inline styles.
 */
package com.britenix.b4work.newcode.presentation.jobs.offerDetail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.presentation.base.platform.BaseFragment
import com.britenix.b4work.newcode.presentation.extensions.applyDefaultSettings
import com.britenix.b4work.newcode.presentation.extensions.loadContent
import com.britenix.b4work.newcode.presentation.extensions.toast
import kotlinx.android.synthetic.main.fmt_base_offer_detail.*

fun BaseFragment.showOfferDescription(
    offer: Offer,
    onOverrideUrlException: (Throwable) -> Unit) {

    // The client is set before loadContent, so the loader callbacks already cover the first page
    // load.
    wvOfferDetail.applyDefaultSettings(object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@showOfferDescription.showLoader()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@showOfferDescription.hideLoader()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // This overload reports failures of any resource, not only the main page, so only
            // a main frame failure shows the toast.
            if (request?.isForMainFrame == true) {
                this@showOfferDescription.toast(getString(R.string.general_server_error_title))
            }
        }

        // The WebView calls this request overload from API 24 and the string overload below on
        // older releases; both behave the same.
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            try {
                // startActivity throws ActivityNotFoundException when no app can handle the URI,
                // and that or any other exception goes to the callback.
                Intent(Intent.ACTION_VIEW).setData(request?.url)
                        .apply(::startActivity)
            } catch (e: java.lang.Exception) {
                onOverrideUrlException(e)
            }

            // Returning true stops the WebView from loading the URL itself, even when the intent
            // failed to start.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            try {
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        .apply(::startActivity)
            } catch (e: java.lang.Exception) {
                onOverrideUrlException(e)
            }

            return true
        }
    })

    // The offer's fields are inserted as they are, so any markup in description or requisitos is
    // rendered as HTML, not shown as text.
    loadContent(wvOfferDetail, getHtmlDescription(offer.description, offer.requisitos))
}

private fun Fragment.getHtmlDescription(description: String, requirement: String): String {
    val descriptionTitle = getString(R.string.carddetail_description)
    val requirementsTitle = getString(R.string.carddetail_requirements)

    // Built by string templates with no escaping; for example, a description of "<p>Driver</p>"
    // appears word for word between the description title and the requirements title.
    val htmlFor = "<html>\n" +
            "<header>\n" +
            "    <meta name=\\ 'viewport\\' content=\\ 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\\'> </header>\n" +
            "\n" +
            "<head>\n" +
            "    <link href=\\ \"https://applesocial.s3.amazonaws.com/assets/styles/fonts/sanfrancisco/sanfranciscodisplay-regular-webfont.woff\\\" rel=\\ \"stylesheet\\\"> </head>\n" +
            "<style>\n" +
            "     body {\n" +
            "         width: 100% !important;\n" +
            "         font-family: -apple-system, BlinkMacSystemFont;\n" +
            "         color: rgb(80, 80, 80);\n" +
            "         font-size: 14px;\n" +
            "        \n" +
            "    }\n" +
            "    \n" +
            "     h2.header {\n" +
            "         font-weight: bold;\n" +
            "         line-height: 20pt;\n" +
            "         font-size: 16px;\n" +
            "         letter-spacing: -0.2pt;\n" +
            "         text-decoration: underline;\n" +
            "         font-weight: bolder;\n" +
            "        \n" +
            "    }\n" +
            "    \n" +
            "    \n" +
            "</style>\n" +
            "\n" +
            "<body>\n" +
            "    <h2 class=\"header\">$descriptionTitle</strong></h1>\n" +
            "    $description\n" +
            "    <h2 class=\"header\">$requirementsTitle</strong></h1>\n" +
            "    $requirement\n" +
            "</body>\n" +
            "\n" +
            "</html>"
    return htmlFor
}
