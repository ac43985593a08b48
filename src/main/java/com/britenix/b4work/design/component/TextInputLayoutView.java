/*
 * Material text-input layout that creates and owns its inner TextInputEditText, reads and writes
 * its text as a plain String, and checks an optional rule each time the field loses focus.
 * initValidation stores the rule and its message, and validate applies the rule to getText() and
 * then shows or clears the layout error. Setting a click listener turns the field into a
 * non-focusable tap target that forwards taps to the same listener.
 */
package com.britenix.b4work.design.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextInputLayoutView extends TextInputLayout {

    private final TextInputEditText editText;
    private Function1<String, Boolean> condition;
    private String errorMessage;

    public TextInputLayoutView(Context context) {
        this(context, null);
    }

    public TextInputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created and added in the constructor, so methods called after construction can use
        // editText directly.
        editText = new TextInputEditText(getContext());
        addView(editText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus runs validate(). With no rule set, it only clears the error.
            if (!hasFocus) validate();
        });
    }

    public String getText() {
        // A null Editable reads as an empty string, so rules never receive null.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    @Override
    public String getPrefixText() {
        CharSequence prefix = super.getPrefixText();
        return prefix == null ? "" : prefix.toString();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // Once the field cannot take focus, taps go to the listener and the focus-loss check set
        // in the constructor no longer fires.
        editText.setFocusable(false);
        editText.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // editText is null only until the constructor assigns it. Calls made before then affect
        // the layout alone.
        if (editText != null) editText.setEnabled(enabled);
    }

    public void addTextChangedListener(Function1<String, Unit> listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s.toString());
            }
        });
    }

    public void initValidation(Function1<String, Boolean> condition, int errorRes) {
        initValidation(condition, getContext().getString(errorRes));
    }

    public void initValidation(Function1<String, Boolean> condition, String errorMessage) {
        this.condition = condition;
        this.errorMessage = errorMessage;
    }

    public boolean validate() {
        // A missing rule counts as valid. For example, the rule { it.isNotBlank() } applied to the
        // text "  " fails and shows errorMessage.
        if (condition == null || condition.invoke(getText())) {
            setError(null);
            setErrorEnabled(false);
            return true;
        }
        setErrorEnabled(true);
        setError(errorMessage);
        return false;
    }
}
