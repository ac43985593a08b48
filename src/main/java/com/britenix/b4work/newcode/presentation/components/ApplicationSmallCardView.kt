/*
 * Compact CardView form of the application card: it inflates its own layout, and setUp fills the
 * company name, title, location, the elapsed time since statusDate and the image loaded from
 * imageUrl. Unlike ApplicationCardView, the updated label holds only the formatted time, with no
 * prefix string.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.loadUrl

class ApplicationSmallCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // The children are attached to this card, so the ids used in setUp resolve through
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_small_application_card, this, true)
    }

    fun setUp(companyName: String, title: String, location: String, statusDate: Long, imageUrl: String) {
        findViewById<TextView>(R.id.tv_company_name).apply {
            text = companyName
        }
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
        }
        findViewById<TextView>(R.id.tv_location).apply {
            text = location
        }
        findViewById<TextView>(R.id.tv_updated).apply {
            text = statusDate.formatElapsedTime()
        }
        findViewById<ImageView>(R.id.image).loadUrl(imageUrl)
    }
}
