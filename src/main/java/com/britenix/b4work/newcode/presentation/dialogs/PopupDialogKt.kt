/*
 * Hides a TextView whose text is empty; non-empty text leaves visibility unchanged.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.widget.TextView
import com.britenix.b4work.newcode.presentation.extensions.hide

internal fun TextView.hideIfEmpty() {
    if (text.isEmpty()) {
        hide()
    }
}
