/*
 * Small numeric badge: it inflates a bullet layout and shows a count in its text view, with the
 * count and text size optionally read from XML attributes. The number and textSize setters write
 * straight to the inner TextView, so the layout is inflated before any property is assigned.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.britenix.b4work.R

class BulletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.component_bullet, this, true)
        // Without attributes, as when the view is created from code, no setter runs and the text
        // view keeps what the layout gives it.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.BulletView, 0, 0)
            // Indices into R.styleable.BulletView
            number = typedArray.getInteger(1, 0)
            textSize = typedArray.getDimensionPixelSize(0, 0)
            typedArray.recycle()
        }
    }

    /**
     * Values of zero or below are ignored, so neither the text nor the stored field changes. Above
     * 99 the text is capped: assigning 150 shows "99+" while the field stores 150.
     */
    var number: Int = 0
        set(value) {
            if (value > 0) {
                if (value > 99)
                    findViewById<TextView>(R.id.bullet_text_number).text = "99+"
                else
                    findViewById<TextView>(R.id.bullet_text_number).text = value.toString()
                field = value
            }
        }

    /**
     * The size is applied in pixels; zero or negative values are ignored, so the layout's own text
     * size stays.
     */
    var textSize: Int = 0
        set(value) {
            if (value > 0) {
                findViewById<TextView>(R.id.bullet_text_number).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
                }
                field = value
            }
        }
}
