/*
 * Builds a title bar by inflating the appbar layout into this ConstraintLayout and copying the XML
 * title and source icon onto its title text. The inflation in init must come before the attributes
 * are read, because the title lookup needs the inflated children.
 */
package com.britenix.b4work.design.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.britenix.b4work.design.R

class AppBarView
    @JvmOverloads
    constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.appbar, this, true)

        initializeAttributes(attrs, defStyleAttr)
    }

    private fun initializeAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AppBarView, defStyleAttr, 0)

        val title = typedArray.getString(R.styleable.AppBarView_android_title)
        val icon = typedArray.getDrawable(R.styleable.AppBarView_android_src)

        findViewById<TextView>(R.id.tvTitle)?.apply {
            setText(title)
            // The icon becomes the start compound drawable at its intrinsic size. A null icon
            // leaves no drawable.
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }

        typedArray.recycle()
    }
}
