/*
 * Tints a drawable with SRC_ATOP and returns it so calls can be chained.
 */
package com.britenix.b4work.common.extension

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

fun Drawable.setColor(color: Int): Drawable {
    setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    return this
}
