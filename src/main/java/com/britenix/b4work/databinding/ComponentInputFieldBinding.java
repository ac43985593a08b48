/*
 * Wraps the input field layout, whose root is itself a TextInputEditText with no children to look
 * up. bind checks the root for null and casts it, so getRoot and tietText are the same view.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.britenix.b4work.R;

public final class ComponentInputFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputEditText rootView;

  @NonNull
  public final TextInputEditText tietText;

  private ComponentInputFieldBinding(@NonNull TextInputEditText rootView,
      @NonNull TextInputEditText tietText) {
    this.rootView = rootView;
    this.tietText = tietText;
  }

  @Override
  @NonNull
  public TextInputEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputFieldBinding bind(@NonNull View rootView) {
    // This is the only explicit failure path: with no child lookups there is no missing-ID case,
    // so a null root is reported by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    TextInputEditText tietText = (TextInputEditText) rootView;

    return new ComponentInputFieldBinding((TextInputEditText) rootView, tietText);
  }
}
