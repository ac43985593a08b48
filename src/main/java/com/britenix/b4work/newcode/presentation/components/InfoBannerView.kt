/*
 * Shows a banner with a title and one confirm button, inflated into this FrameLayout. Each
 * setUpView overload fills the same two views and binds the button to the given listener. The
 * overloads differ only in how the title and button text are supplied, and each call replaces the
 * button's earlier listener.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.britenix.b4work.R

class InfoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.component_info_banner, this, true)
    }

    /**
     * Both ints are string resource ids, and getText keeps any styling defined in the resources.
     */
    fun setUpView(title: Int, cta: Int, listener: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvInfoTitle).text = context.getText(title)
        findViewById<AppCompatButton>(R.id.btnOk).text = context.getText(cta)
        findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
            listener()
        }
    }

    /**
     * A SpannableStringBuilder argument picks this overload over the CharSequence one because its
     * type is more specific.
     */
    fun setUpView(title: SpannableStringBuilder, cta: String, listener: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvInfoTitle).text = title
        findViewById<AppCompatButton>(R.id.btnOk).text = cta
        findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
            listener()
        }
    }

    fun setUpView(title: CharSequence, cta: String, listener: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvInfoTitle).text = title
        findViewById<AppCompatButton>(R.id.btnOk).text = cta
        findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
            listener()
        }
    }
}
