/*
 * Rounded button built from an inflated layout, with a title, a left icon, a background shape
 * whose stroke and fill colors can change, and an overlay view that marks it disabled. Property
 * initializers give default colors without touching any view. Init then inflates the layout and,
 * when XML attributes exist, assigns each property so its setter pushes the value into the child
 * views. The setters look up children by id, so they work only after the inflation.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show

import kotlin.math.roundToInt

class ButtonRoundedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setter copies the value, null included, into the title text view before storing it.
     */
    var title: String? = ""
        set(value) {
            findViewById<TextView>(R.id.button_rounded_text_title).text = value
            field = value
        }

    var textColor: Int = ContextCompat.getColor(context, R.color.b4work_color)
        set(color) {
            findViewById<TextView>(R.id.button_rounded_text_title).apply {
                setTextColor(color)
            }
            field = color
        }

    var outlineColor: Int = ContextCompat.getColor(context, R.color.b4work_color)
        set(color) {
            // mutate() gives this view its own drawable state, so changing the stroke does not
            // alter other views that share the background resource; the cast throws if the layout
            // background is not a GradientDrawable.
            val bgShape: GradientDrawable =
                findViewById<ConstraintLayout>(R.id.button_rounded_content).background.mutate() as GradientDrawable
            // The stroke width is the display density rounded to an int, about one dp: 1 on a
            // density of 1.0, and 3 on a density of 2.75.
            bgShape.setStroke(resources.displayMetrics.density.roundToInt(), color)
            findViewById<ConstraintLayout>(R.id.button_rounded_content).background = bgShape
            field = color
        }

    var backGroundColor: Int = ContextCompat.getColor(context, R.color.pureWhite)
        set(color) {
            val bgShape: GradientDrawable =
                findViewById<ConstraintLayout>(R.id.button_rounded_content).background.mutate() as GradientDrawable
            // Same mutate-and-cast path as outlineColor, so the fill and the stroke edit the same
            // shape.
            bgShape.setColor(color)
            findViewById<ConstraintLayout>(R.id.button_rounded_content).background = bgShape
            field = color
        }

    var leftIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_circle_add)
        set(value) {
            // A null drawable is ignored, so the current icon and the stored value are both kept.
            value?.let {
                findViewById<ImageView>(R.id.button_rounded_image_icon).apply {
                    setImageDrawable(value)
                }
                field = value
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_button_rounded, this, true)

        attrs?.let {
            // These defaults match the property initializers, so a color attribute left unset in
            // XML ends up with the same value.
            val defaultTextColor = ContextCompat.getColor(context, R.color.b4work_color)
            val defaultOutlineColor = ContextCompat.getColor(context, R.color.b4work_color)
            val defaultBackgroundColor = ContextCompat.getColor(context, R.color.pureWhite)

            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.ButtonRoundedView, 0, 0
            )

            // Indices into R.styleable.ButtonRoundedView
            title = typedArray.getString(4)
            textColor = typedArray.getColor(
                3,
                defaultTextColor
            )
            outlineColor = typedArray.getColor(
                2,
                defaultOutlineColor
            )
            backGroundColor = typedArray.getColor(
                0,
                defaultBackgroundColor
            )
            // getDrawable returns null when the attribute is absent, and the leftIcon setter
            // ignores null, so the image view keeps whatever the layout sets.
            leftIcon = typedArray.getDrawable(1)
            typedArray.recycle()
        }
    }

    /**
     * Disabling only shows the overlay view; nothing here changes the button's click handling.
     */
    fun disable() { findViewById<View>(R.id.button_view_disable).show() }

    fun enable() { findViewById<View>(R.id.button_view_disable).hide() }
}
