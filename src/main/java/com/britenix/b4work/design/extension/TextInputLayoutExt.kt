/*
 * Helpers that change a TextInputLayout's error state only when it actually differs, and run a
 * callback with an EditText's text each time it loses focus.
 */
package com.britenix.b4work.design.extension

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.valid() {
    if (error != null) {
        error = null
        isErrorEnabled = false
    }
}

fun TextInputLayout.invalid(message: String) {
    if (error != message) {
        error = message
        isErrorEnabled = true
    }
}

fun EditText.onLostFocus(func: (String) -> Unit) {
    this.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            func(this.text.toString())
        }
    }
}
