/*
 * Builds button backgrounds for a fragment from the bg_button_secondary resource. One recolors
 * only its stroke and the other tints the whole drawable.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.britenix.b4work.R

fun Fragment.buttonBackgroundSecondaryColor(@ColorInt color:Int) : Drawable? {
    return ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_secondary)
        ?.let { DrawableCompat.wrap(it) }
        ?.apply {
            // mutate gives this copy its own state, so the stroke change does not show up on other
            // drawables loaded from the same resource; a drawable that is not a GradientDrawable
            // comes back unchanged.
            mutate()
            (this as? GradientDrawable)?.setStroke(2.dp, color)
        }
}

fun Fragment.buttonBackgroundColor(@ColorInt color:Int) : Drawable? {
    return tintButton(this, color, R.drawable.bg_button_secondary)
}

private fun tintButton(
    fragment: Fragment,
    brandingColor: Int,
    drawableId: Int
): Drawable? =
    ContextCompat.getDrawable(
        fragment.requireContext(),
        drawableId
    )?.let { DrawableCompat.wrap(it) }
        ?.apply {
            // Mutating before setTint keeps the tint on this drawable only.
            mutate()
            DrawableCompat.setTint(this, brandingColor)
        }
