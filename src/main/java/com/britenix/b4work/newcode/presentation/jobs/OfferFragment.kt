package com.britenix.b4work.newcode.presentation.jobs

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * API 24+ passes the legacy mode explicitly; older devices use the deprecated one-argument call,
 * which the suppression covers.
 */
@Suppress("DEPRECATION")
private fun String.getHtmlText(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
