/*
 * A text span that draws its text at a fixed size with the given color, typeface and underline
 * setting, and hands each tap to the supplied callback.
 */
package com.britenix.b4work.newcode.presentation.components.spannable

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import com.britenix.b4work.newcode.presentation.extensions.getDp

class ClickableSpan(
        private val isUnderline: Boolean = false,
        private val colorString: String = "#303030",
        private val typeface: Typeface? = null,
        val onclick: (View) -> Unit
) : android.text.style.ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
        ds.typeface = typeface
        ds.textSize = getDp(14).toFloat()
        // parseColor throws IllegalArgumentException when colorString cannot be parsed, so a bad
        // color string fails here, at draw time.
        ds.color = Color.parseColor(colorString)
    }

    override fun onClick(widget: View) {
        onclick(widget)
    }
}
