/*
 * Renders a row with an optional leading icon, a title, a subtitle and a trailing nav indicator,
 * inflated from component_row_nav. init inflates the layout first and then applies the XML
 * attributes. The attributes go through the same title and subtitle setters that callers use, so
 * empty text hides its view both at creation and later. The icon, title and subtitle properties
 * read and write the child views directly and keep no state of their own. enable and disabled
 * change only clickability and the alpha of the whole row.
 */
package com.britenix.b4work.design.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.britenix.b4work.design.R

class RowNavView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
            LayoutInflater.from(context).inflate(R.layout.component_row_nav, this, true)

            initializeAttributes(attrs, defStyleAttr)
    }

    // Setting null clears the image but, unlike the XML path, leaves the icon view's visibility
    // unchanged.
    var icon: Drawable?
        get() = findViewById<ImageView>(R.id.ivIcon).drawable
        set(value) = findViewById<ImageView>(R.id.ivIcon).setImageDrawable(value)

    // Hides the title when it is empty
    var title: CharSequence
        get() = findViewById<TextView>(R.id.tvTitle).text
        set(value) {
            findViewById<TextView>(R.id.tvTitle).apply {
                text = value
                if (text.isNullOrEmpty()) visibility = View.GONE else visibility = View.VISIBLE
            }
        }

    // Hides the subtitle when it is empty
    var subtitle: CharSequence
        get() = findViewById<TextView>(R.id.tvSubtitle).text
        set(value) {
            findViewById<TextView>(R.id.tvSubtitle).apply {
                text = value
                if (text.isNullOrEmpty()) visibility = View.GONE else visibility = View.VISIBLE
            }
        }

    // Alpha applies to the whole subtree, so the icon and texts fade together. isEnabled is never
    // changed.
    fun enable() {
        isClickable = true
        alpha = 1f
    }

    fun disabled() {
        isClickable = false
        alpha = 0.4f
    }

    private fun initializeAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RowNavView, defStyleAttr, 0)

            // A missing attribute becomes an empty string through orEmpty, which the setter then
            // turns into GONE.
            title = typedArray.getString(R.styleable.RowNavView_android_title).orEmpty()
            subtitle = typedArray.getString(R.styleable.RowNavView_subtitle).orEmpty()
            val icon = typedArray.getDrawable(R.styleable.RowNavView_android_src)
            // The nav indicator shows unless showNav is explicitly false.
            val showNav = typedArray.getBoolean(R.styleable.RowNavView_showNav, true)
            // The values are resolved to pixels and applied as start and end margins, truncated by
            // toInt; for example, 12.7px becomes 12.
            val paddingStart = typedArray.getDimension(R.styleable.RowNavView_paddingStart, 0f)
            val paddingEnd = typedArray.getDimension(R.styleable.RowNavView_paddingEnd, 0f)

            // Visibility follows whether the source attribute resolved to a drawable. The layout
            // params are edited in place and then assigned back, so the view picks up the new
            // margin.
            findViewById<ImageView>(R.id.ivIcon)?.apply {
                visibility = if (icon != null) {
                        setImageDrawable(icon)
                    View.VISIBLE
                    } else {
                    View.GONE
                    }

                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = paddingStart.toInt()
                }.also { layoutParams = it }
            }

            findViewById<ImageView>(R.id.ivNav)?.apply {
            visibility = if (showNav) View.VISIBLE else View.GONE
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = paddingEnd.toInt()
                }.also { layoutParams = it }
            }

            typedArray.recycle()
        }
}
