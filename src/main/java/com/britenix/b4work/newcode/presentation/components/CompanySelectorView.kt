/*
 * Shows a company selector made of a name label, a bullet counter badge and a bordered title
 * wrapper. Each public property has a setter that pushes its value into a child view found by id,
 * so the layout must be inflated before any setter runs. The init block inflates first and then
 * assigns the XML attributes through those same setters. Property initializers write only the
 * backing field, so with no XML attributes the children keep their layout defaults until a
 * property is set from code.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.britenix.b4work.R

import kotlin.math.roundToInt

class CompanySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initial empty string does not pass through the setter, so the label's text is left as
     * the layout defines it.
     */
    var title: String? = ""
        // Usually the companies' names
        set(value) {
            findViewById<TextView>(R.id.company_selector_text_company_name).text = value
            field = value
        }
    var bulletNumber = 0
        // Bullet-counter value, hidden when not positive
        set(value) {
            // Zero or negative hides the badge, and the count is only written when it is shown;
            // for example, 3 shows a badge reading 3, while -1 just hides it.
            if (value <= 0)
                findViewById<BulletView>(R.id.company_selector_bullet_counter).visibility = View.GONE
            else {
                findViewById<BulletView>(R.id.company_selector_bullet_counter).visibility = View.VISIBLE
                findViewById<BulletView>(R.id.company_selector_bullet_counter).number = value
            }
            field = value
        }
    // By default, color is b4work color
    var color = ContextCompat.getColor(context, R.color.b4work_color)
        set(value) {
            // The background must be a GradientDrawable or this cast throws. mutate() gives this
            // view its own drawable state, so changing the stroke does not alter other views that
            // share the same resource.
            val drawable = findViewById<ConstraintLayout>(R.id.company_selector_wrapper_title).background.mutate() as GradientDrawable
            // The stroke is one density-rounded pixel width, e.g. density 2.75 gives 3 px and 1.5
            // gives 2 px.
            drawable.setStroke(resources.displayMetrics.density.roundToInt() * 1, value)
            findViewById<ConstraintLayout>(R.id.company_selector_wrapper_title).background = drawable
            field = value
        }
    var textSize = 0
        set(value) {
            // Sizes are in pixels; zero or negative values are ignored and the previous size stays
            // in place.
            if (value > 0) {
                findViewById<TextView>(R.id.company_selector_text_company_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
                field = value
            }
        }
    var bulletTextSize = 0
        set(value) {
            findViewById<BulletView>(R.id.company_selector_bullet_counter).textSize = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_company_selector, this, true)
        // When created from code, attrs is null and none of the properties below are applied.
        attrs?.run {
            val componentColor = ContextCompat.getColor(context, R.color.b4work_color)

            // Raw indices into R.styleable.CompanySelectorView
            context.obtainStyledAttributes(attrs, R.styleable.CompanySelectorView, 0, 0).apply {
                // Both sizes default to 0, but only textSize ignores it; a 0 bullet size is still
                // forwarded to the badge.
                bulletTextSize = getDimensionPixelSize(2, 0)
                textSize = getDimensionPixelSize(0, 0)

                // The layout editor preview reads count, title and colour from indices 5, 7 and 6,
                // while at runtime they come from 1, 4 and 3.
                if (isInEditMode) {
                    bulletNumber = getInteger(5, 0)
                    title = getString(7)
                    // If the colour attribute is absent, the border falls back to the b4work
                    // colour.
                    color = getColor(6, componentColor)
                } else {
                    bulletNumber = getInteger(1, 0)
                    title = getString(4)
                    color = getColor(3, componentColor)
                }
                // The TypedArray must be recycled after the last read and not touched afterwards.
                recycle()
            }
        }
    }

    private fun getDrawable(context: Context, color: Int, iconId: Int): Drawable {
        val drawable = context.resources.getDrawable(iconId)
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

}
