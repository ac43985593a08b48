/*
 * Card that inflates its detail layout into itself and exposes setters. These fill the company
 * name, title, location, a last-updated label and an image, and toggle the CV tag, the blur
 * overlay and the update label. The child views exist only once init has inflated the layout, so
 * setUp and the toggles work on a fully constructed view.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility

class ApplicationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot true makes the inflated children descendants of this layout, so
        // findViewById on this view resolves their ids.
        LayoutInflater.from(context).inflate(R.layout.layout_application_card_detail, this, true)
    }

    fun setUp(
        companyName: String,
        title: String,
        location: String,
        statusDate: Long,
        imageUrl: String,
    ) {
        findViewById<AppCompatTextView>(R.id.tvCompanyName).text = companyName
        findViewById<AppCompatTextView>(R.id.tvTitleTooltip).text = title
        findViewById<AppCompatTextView>(R.id.tvLocation).text = location
        // The label is the localized prefix string followed directly by the formatted elapsed time
        // of statusDate; no separator is added here.
        findViewById<AppCompatTextView>(R.id.tvUpdated).text =
            context.getString(R.string.inscriptions_update_tag).plus(statusDate.formatElapsedTime())
        findViewById<ImageView>(R.id.ivImage).loadUrl(imageUrl)
    }

    /**
     * Only sets the tag text; showCvTag and hideCvTag control its visibility separately.
     */
    fun cardTagText(cvSeen: String) {
        findViewById<AppCompatTextView>(R.id.tvCardTag).text = cvSeen
    }

    fun showCvTag() {
        findViewById<AppCompatTextView>(R.id.tvCardTag).show()
    }

    fun hideCvTag() {
        findViewById<AppCompatTextView>(R.id.tvCardTag).hide()
    }

    /**
     * showBlur and showLastUpdate take a flag, while the CV tag uses a separate show/hide pair.
     */
    fun showBlur(visible: Boolean) {
        findViewById<View>(R.id.blur).toggleVisibility(visible)
    }

    fun showLastUpdate(visible: Boolean) {
        findViewById<AppCompatTextView>(R.id.tvUpdated).toggleVisibility(visible)
    }
}
