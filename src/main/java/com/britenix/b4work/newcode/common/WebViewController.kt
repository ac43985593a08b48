/*
 * The WebView calls these hooks: link loads are sent back into loadUrl, and page start and finish
 * go, after the default handling, to whichever listener setListener stored last.
 */
package com.britenix.b4work.newcode.common

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps navigation inside the WebView and reports page loading to an optional listener.
 */
class WebViewController : WebViewClient() {

    private var listener: WebViewLoadingListener? = null

    fun setListener(listener: WebViewLoadingListener) {
        this.listener = listener
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onPageFinished()
    }

    interface WebViewLoadingListener {
        fun onPageLoading()
        fun onPageFinished()
    }
}
