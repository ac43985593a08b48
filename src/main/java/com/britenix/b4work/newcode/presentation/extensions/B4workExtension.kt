/*
 * Gives views Rx click handling and EditText text callbacks, and recolors drawables with the
 * branding color. Each recolor helper loads a resource drawable, wraps and mutates it, then tints
 * or strokes it. The branding color is Branding's color string parsed by String.getColor.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.britenix.b4work.R
import com.britenix.b4work.domain.redux.reducers.Branding
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.ObservableSource

fun View.onClick(disposable: ObservableSource<Any>, func: () -> Unit) {
    // Clicks stop being delivered once `disposable` emits or completes.
    RxView.clicks(this).takeUntil(disposable).subscribe { func() }
}

fun View.onClick(func: () -> Unit) {
    RxView.clicks(this).subscribe { func() }
}

/**
 * The default is read from Branding on every call, so a branding change shows up in later calls.
 */
fun Fragment.getBrandingButtonBackground(color: Int = Branding.getColor()): Drawable? {
    return changeDrawableTintColor(
        color,
        R.drawable.bg_button_long_round_border_green
    )

}

fun Context.getBrandingButtonBackground(color: Int = Branding.getColor()): Drawable? {
    return changeDrawableTintColor(
        color,
        R.drawable.bg_button_long_round_border_green
    )

}

fun Fragment.changeDrawableTintColor(brandingColor: Int, drawableId: Int): Drawable? {
    // context!! throws if the fragment is not attached.
    var drawable =
        ContextCompat.getDrawable(context!!, drawableId)
    if (drawable != null) {
        drawable = DrawableCompat.wrap(drawable)
        // Without mutate, the tint would land on shared state and recolor every other drawable
        // loaded from this resource.
        drawable.mutate()
        DrawableCompat.setTint(drawable, brandingColor)
    }
    return drawable
}

fun Context.changeDrawableTintColor(color: Int, drawableId: Int): Drawable? {
    var drawable =
        ContextCompat.getDrawable(this, drawableId)
    if (drawable != null) {
        drawable = DrawableCompat.wrap(drawable)
        drawable.mutate()
        DrawableCompat.setTint(drawable, color)
    }
    return drawable
}

fun Fragment.changeDrawableStrokeColor(
    color: Int = Branding.getColor(),
    drawableId: Int = R.drawable.bg_button_long_border_rounded
): Drawable? {
    var drawable =
        ContextCompat.getDrawable(context!!, drawableId)
    if (drawable != null) {
        drawable = DrawableCompat.wrap(drawable)
        // The stroke is set only when the drawable is a GradientDrawable; otherwise only the
        // mutated copy is returned.
        drawable.mutate()
        (drawable as? GradientDrawable)?.setStroke(2.dp, color)
    }
    return drawable
}

fun Fragment.changeDrawableStrokeColorTab(
    color: Int = Branding.getColor(),
    drawableId: Int = R.drawable.bg_button_long_border_rounded
): Drawable? {
    var drawable =
        ContextCompat.getDrawable(context!!, drawableId)
    if (drawable != null) {
        drawable = DrawableCompat.wrap(drawable)
        drawable.mutate()
        // Unlike changeDrawableStrokeColor, this also tints the fill, so fill and border get the
        // same color.
        DrawableCompat.setTint(drawable, color)
        (drawable as? GradientDrawable)?.setStroke(2.dp, color)
    }
    return drawable
}

fun Fragment.changeDrawableColor(
    view: View,
    drawableRes: Int,
    baseColor: Int
) {
    // If the resource cannot be loaded, the background is cleared to null.
    view.background = changeDrawableTintColor(
        baseColor,
        drawableRes
    )
}

fun Branding.getColor(): Int {
    return color.getColor()
}

// Colors stored without a leading '#' are retried with one prepended.
fun String.getColor(): Int {
    // For example "1A2B3C" fails here and is retried as "#1A2B3C"; if the retry also fails, its
    // exception reaches the caller.
    return try {
        Color.parseColor(this)
    } catch (e: Throwable) {
        Color.parseColor("#$this")
    }
}

fun EditText.afterTextChanged(change: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null".
            change.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
