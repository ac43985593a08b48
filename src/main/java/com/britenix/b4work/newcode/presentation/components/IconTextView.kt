/*
 * Shows one icon beside one text label, inflated from a single layout into this RelativeLayout.
 * setUp fills both at once, taking the icon as a drawable resource id and the label as plain text.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.britenix.b4work.R

class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.left_icon_textview, this, true)
    }

    fun setUp(icon: Int, text: String) {
        this.findViewById<ImageView>(R.id.image).setImageResource(icon)
        this.findViewById<AppCompatTextView>(R.id.tv_label).text = text
    }
}
