/*
 * Returns the status bar height in pixels as the top of the window's visible frame.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.app.Activity
import android.graphics.Rect

fun Activity.getStatusBarHeightPx(): Int {
    val rectangle = Rect()
    window.decorView.getWindowVisibleDisplayFrame(rectangle)
    return rectangle.top
}
