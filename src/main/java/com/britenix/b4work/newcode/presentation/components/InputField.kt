/*
 * Builds a Material text input whose edit text is taken from a separate layout. It then applies a
 * hint and a length limit from XML attributes. showErrorIfEmpty marks blank input as an error.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import com.britenix.b4work.R

class InputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * The edit text must be added before the attributes are read, because the length filter is
     * applied to editText.
     */
    init {
        // Take the edit text from the inflated layout and add it to this view
        addView(LayoutInflater.from(context).inflate(R.layout.component_input_field, this, false).findViewById(R.id.textInputEditText))

        // Apply the hint and max length attributes
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputField, 0, 0)

            val hint = typedArray.getString(0)

            val maxLines = typedArray.getInteger(1, -1)
            // The filter is appended, so existing filters are kept. A value of -1 means the
            // attribute was absent.
            if (maxLines != -1) editText?.filters = editText?.filters?.plus(InputFilter.LengthFilter(maxLines))

            setTextHint(hint)
            typedArray.recycle()
        }
    }

    fun setText(text: String?) {
        editText?.setText(text)
    }

    fun getText(): String {
        return editText?.text.toString()
    }

    fun showErrorIfEmpty() {
        val text = editText?.text
        when {
            // Whitespace-only text counts as empty. A single-space error turns on the error state
            // without a readable message.
            text.isNullOrBlank() -> {
                error = " "
            }
            else -> error = null
        }
    }

    private fun setTextHint(text: String?) {
        hint = text
    }
}
