/*
 * Extensions that set or clear a TextInputLayout error only when it would change, and that pass an
 * EditText's text to a callback each time it loses focus.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.view.View
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.valid() {
    if (this.error != null) {
        this.error = null
        this.isErrorEnabled = false
    }
}

fun TextInputLayout.invalid(message: String) {
    // Calling this again with the same message does nothing.
    if (this.error != message) {
        this.error = message
        this.isErrorEnabled = true
    }
}

fun EditText.onLostFocus(func: (text: String) -> Unit) {
    // This replaces any focus listener already set on the field.
    this.onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (!hasFocus) {
                func(this@onLostFocus.text.toString())
            }
        }
    }
}
