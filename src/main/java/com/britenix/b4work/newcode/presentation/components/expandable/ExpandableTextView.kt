/*
 * Expansion is just maxLines: expand lifts the limit, collapse restores the collapsed count, and
 * isExpanded mirrors the last call.
 */
package com.britenix.b4work.newcode.presentation.components.expandable

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows at most the collapsed lines (the layout's maxLines, or 4) until expanded.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read during construction, after the layout's attributes apply: maxLines 3 gives 3, while an
     * unset value, read as Int.MAX_VALUE or -1, falls back to 4.
     */
    private val collapsedLines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else COLLAPSED_LINES

    var isExpanded = false
        private set

    init {
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
    }

    fun expand() {
        isExpanded = true
        maxLines = Int.MAX_VALUE
    }

    fun collapse() {
        isExpanded = false
        maxLines = collapsedLines
    }

    fun toggle() = if (isExpanded) collapse() else expand()

    companion object {
        private const val COLLAPSED_LINES = 4
    }
}
