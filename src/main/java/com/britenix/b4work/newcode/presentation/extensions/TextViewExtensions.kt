/*
 * Loads a drawable resource and shows it on the left side of the TextView, separated from the text
 * by the given padding.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.addDrawable(drawableId : Int, padding:Int ){
    val drawable = ContextCompat.getDrawable(context, drawableId)
    compoundDrawablePadding = padding
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}
